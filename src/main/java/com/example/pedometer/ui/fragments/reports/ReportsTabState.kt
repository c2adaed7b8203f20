package com.example.pedometer.ui.fragments.reports

/** State of the reports screen's tabs, created once per ReportsFragment. */
class ReportsTabState
