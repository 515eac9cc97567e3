package com.tortevo.mobile.challenges2.model

/** A field of a challenge that the club defines itself. */
class DynamicField
