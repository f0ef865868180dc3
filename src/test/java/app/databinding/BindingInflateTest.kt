package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import com.torleria.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // until PDBApplication is in the build
class BindingInflateTest {

    /**
     * An activity's context, as the screens inflate them: a FragmentContainerView adds the fragment it
     * names through it. Those fragments are the screens' own, not views a binding binds, so each is
     * stood in for by an empty one.
     */
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply {
        setTheme(R.style.AppTheme)
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = Fragment()
        }
    }

    private fun bindingClasses(): List<Class<*>> {
        val dir = File(AboutAppBinding::class.java.getResource("AboutAppBinding.class")!!.toURI()).parentFile
        return dir.list()!!.filter { it.endsWith("Binding.class") || it.matches(Regex(".*Binding\\d\\.class")) }
            .map { Class.forName("app.databinding." + it.removeSuffix(".class")) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) }
    }

    /** Inflates through the binding's own inflate: (inflater, parent, attach) or, for a merge layout, (inflater, parent). */
    private fun inflate(type: Class<*>, parent: ViewGroup): ViewBinding {
        val inflater = LayoutInflater.from(context)
        val withFlag = type.methods.find { it.name == "inflate" && it.parameterCount == 3 }
        return if (withFlag != null) withFlag.invoke(null, inflater, parent, false) as ViewBinding
        else type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent) as ViewBinding
    }

    /** Each field the binding binds is a view under its root, or an included binding that does the same. */
    private fun checkFields(name: String, binding: ViewBinding, top: View) {
        for (field in binding.javaClass.fields) {
            if (Modifier.isStatic(field.modifiers)) continue
            when (val value = field.get(binding)) {
                is ViewBinding -> checkFields("$name.${field.name}", value, top)
                is View -> {
                    var v: View? = value
                    while (v != null && v !== top) v = v.parent as? View
                    assertTrue("$name.${field.name} is not in the layout", v === top)
                }
                else -> fail("$name.${field.name} is not bound")
            }
        }
    }

    @Test
    fun everyBindingInflatesItsLayoutAndFindsItsViews() {
        val classes = bindingClasses()
        assertTrue("bindings found: ${classes.size}", classes.size == 267)
        val failures = mutableListOf<String>()
        for (type in classes) {
            val parent = FrameLayout(context)
            try {
                val binding = inflate(type, parent)
                checkFields(type.simpleName, binding, if (binding.root.parent == null) binding.root else parent)
            } catch (e: InvocationTargetException) {
                failures += "${type.simpleName}: ${generateSequence(e.targetException) { it.cause }.last()}"
            } catch (e: AssertionError) {
                failures += "${type.simpleName}: ${e.message}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun conversationItemInflatesWithNoParent() {
        assertNull(app.ui.binding.ConversationItemBinding.inflate(LayoutInflater.from(context), null).root.parent)
    }
}
