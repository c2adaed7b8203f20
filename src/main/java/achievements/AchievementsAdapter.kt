package achievements

/** The achievements screen's medal data (SwitchedFunction kind 8): the completed-challenges helper. */
typealias AchievementsAdapter = app.repository.ChallengeDataHelper
