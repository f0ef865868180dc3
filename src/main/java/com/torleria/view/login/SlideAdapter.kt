/*
 * Feeds onboarding text slides to an image-slider view, one page per slide showing its title and
 * description; setSlides replaces the whole list and redraws it.
 */
package com.torleria.view.login

import android.view.LayoutInflater
import android.view.ViewGroup
import com.smarteist.autoimageslider.SliderViewAdapter
import app.databinding.ViewTextPresentationBinding
import app.data.sample.OnBoardingTextViewModel

internal class SlideAdapter : SliderViewAdapter<SlideAdapter.SlideViewHolder>()  {

    private val slides: ArrayList<OnBoardingTextViewModel> = ArrayList()

    fun setSlides(slides: List<OnBoardingTextViewModel>) {
        this.slides.clear()
        // Copies the elements into the adapter's own list, so the caller's list object is not
        // kept.
        this.slides.addAll(slides)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = slides.size

    override fun onCreateViewHolder(parent: ViewGroup?): SlideViewHolder {
        // Inflated with no parent, so the page's root is not attached here.
        val binding = ViewTextPresentationBinding.inflate(LayoutInflater.from(parent?.context))
        return SlideViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SlideViewHolder?, position: Int) {
        // The slider API passes a nullable holder, and a null holder binds nothing.
        if (holder != null) {
            val slide = slides[position]
            holder.bind(slide)
        }
    }

    inner class SlideViewHolder(private val binding: ViewTextPresentationBinding) : SliderViewAdapter.ViewHolder(binding.root) {
        fun bind(slide: OnBoardingTextViewModel) {
            binding.presentationTitle.text = slide.title
            binding.presentationDesc.text = slide.description
        }
    }
}
