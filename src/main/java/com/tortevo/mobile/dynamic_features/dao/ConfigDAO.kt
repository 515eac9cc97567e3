package com.tortevo.mobile.dynamic_features.dao

/** The stored configuration of the dynamic features. */
interface ConfigDAO
