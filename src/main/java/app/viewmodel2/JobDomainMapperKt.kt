/*
 * Converts job domains into view models, and turns each domain's category list into a
 * RangeViewModel tree. The tree keeps the input order at every level and copies depth from each
 * category.
 */
package app.viewmodel2

import app.model.Category
import app.model.JobDomain
import com.torleria.viewmodel.home.JobDomainViewModel
import com.torleria.viewmodel.home.RangeViewModel

fun toJobDomainViewModels(jobDomain: List<JobDomain>): List<JobDomainViewModel> =
    jobDomain.map(::toJobDomainViewModel)

/**
 * A null image is replaced by an empty string, so the view model never receives null for it.
 */
private fun toJobDomainViewModel(job: JobDomain): JobDomainViewModel =
    JobDomainViewModel(
        job.id, job.label, job.depth, job.labelKey, job.color,
        toRangeViewModels(job.categoryList), job.image?: ""
    )

private fun toRangeViewModels(categories: List<Category>): List<RangeViewModel> =
    categories.map { category ->
        RangeViewModel(
            category.id,
            category.label,
            category.imageUrl,
            category.depth,
            category.autoCompleteLabel,
            if (category.subcategoryList.isEmpty()) emptyList() else toRangeViewModels(category.subcategoryList),
            category.color
        )
    }
