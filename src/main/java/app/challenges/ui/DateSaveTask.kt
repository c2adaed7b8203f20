package app.challenges.ui

/** What listens to the medal list of MedalsAdapter: the all-medals screen. */
interface DateSaveTask

/** The medal list's listener, under the name MedalsAdapter gives it. */
typealias MedalActionListener = DateSaveTask
