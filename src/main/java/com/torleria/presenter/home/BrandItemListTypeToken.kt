/*
 * Supplies the full List<BrandItemViewModel> type so Gson can rebuild cached brand lists.
 */
package com.torleria.presenter.home

import com.google.gson.reflect.TypeToken
import com.torleria.viewmodel.home.BrandItemViewModel

internal class BrandItemListTypeToken : TypeToken<List<BrandItemViewModel>>()
