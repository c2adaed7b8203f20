package helpers

/**
 * The started-challenge screen's chart helper. The screen only creates it: its bar charts are set
 * up in the screen itself (setupStepsChart, setupWaterChart, loadChallengeChart).
 */
class BarChartHelper
