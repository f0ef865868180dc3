package app.viewmodel2

import app.model.Category
import app.model.JobDomain
import com.torleria.viewmodel.home.JobDomainViewModel
import com.torleria.viewmodel.home.RangeViewModel

/**
 * Keeps input order and count; an empty list gives an empty list.
 */
fun toJobDomainViewModels(jobDomain: List<JobDomain>): List<JobDomainViewModel> =
    jobDomain.map(::toJobDomainViewModel)

/**
 * A null image becomes an empty string, so the view model never gets null there.
 */
private fun toJobDomainViewModel(job: JobDomain): JobDomainViewModel =
    JobDomainViewModel(
        job.idAlias, job.labelAlias, job.depthAlias, job.labelKeyAlias, job.colorAlias,
        toRangeViewModels(job.categoryListAlias), job.imageAlias?: ""
    )

/**
 * Recursion follows subcategories to any depth; an empty list ends it.
 */
private fun toRangeViewModels(categories: List<Category>): List<RangeViewModel> =
    categories.map { category ->
        RangeViewModel(
            category.categoryId,
            category.title,
            category.thumbnailUrl,
            category.depthLevel,
            category.searchLabel,
            if (category.subcategories.isEmpty()) emptyList() else toRangeViewModels(category.subcategories),
            category.colorValue
        )
    }
