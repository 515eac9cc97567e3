package com.tortevo.mobile.dashboard3.screen.adapter

/** Shows the home screen's data. */
interface IDashboard3DataAdapter
