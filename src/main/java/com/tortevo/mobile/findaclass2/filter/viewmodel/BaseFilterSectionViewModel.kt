package com.tortevo.mobile.findaclass2.filter.viewmodel

/** A filter section: its [title], the [selection] made in it (null for none) and the [choices]. */
open class BaseFilterSectionViewModel(val title: String, val selection: String?, val choices: List<String>)
