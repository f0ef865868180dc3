package com.torleria.view.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The vertical list of a job domain's ranges. */
class JobDomainLinearLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false)
