/*
 * Shows text as if it were being typed, appending one character at a time on the main thread. Each
 * typeText call queues a step. When a step runs out of characters it calls the shared
 * advanceRunnable, which starts the next queued step. The typing flag tracks whether the chain is
 * running, so a new call either starts it or waits in the queue. clear drops queued steps and
 * cancels the running one, which stops the chain.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.LinkedList

internal class TypewriterView(context: Context, attributeSet: AttributeSet) : AppCompatTextView(context, attributeSet) {
  private val queue = LinkedList<TypeStep>()

  // Starts the next queued step, or stops typing when the queue is empty.
  private val advanceRunnable = Runnable {
    typing = true
    queue.poll()?.let { step ->
      currentStep = step
      step.run()
    } ?: let {
      typing = false
    }
  }
  private var typing: Boolean = false
  private var currentStep: TypeStep? = null

  init {
    setBackgroundColor(Color.TRANSPARENT)
    setRawInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
  }

  fun clear() {
    queue.clear()
    // A cancelled step stops rescheduling and never calls finish, so advanceRunnable does not run
    // and no further steps start.
    currentStep?.run {
      cancel()
      typing = false
    }
  }

  fun typeText(text: String) {
    queue.add(CharTypingStep(text, advanceRunnable))

    // When a step is already running, the new one waits until the running step's finish calls
    // advanceRunnable.
    if (!typing) {
      typing = true
      queue.poll()?.let { step ->
        currentStep = step
        step.run()
      } ?: let {
        typing = false
      }
    }
  }

  private inner class CharTypingStep(textToAdd: String, doneRunnable: Runnable) : TypeStep(doneRunnable) {
    private var remaining: CharSequence = textToAdd

    override fun run() {
      if (!isCancelled) {
        if (remaining.isEmpty()) {
          finish()
          return
        }
        val nextCharacter = remaining.first()
        remaining = remaining.subSequence(1, remaining.length)

        // Every call types one character, so "hi" shows "h", then "hi" about 80 ms later, and then
        // finishes after another 80 ms.
        text = "$text$nextCharacter"

        schedule()
      }
    }
  }

  abstract class TypeStep(private val doneRunnable: Runnable) : Runnable {
    /**
     * Steps are posted to the main looper, so text changes happen on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    var isCancelled: Boolean = false
      private set

    private val delayMillis: Long = 80

    fun cancel() {
      isCancelled = true
    }

    fun schedule() {
      handler.postDelayed(this, delayMillis)
    }

    fun finish() {
      doneRunnable.run()
      // Resetting the flag lets the step be reused after it finishes.
      isCancelled = false
    }
  }
}
