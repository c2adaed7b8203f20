package helpers

import app.repository.HealthResources

/**
 * The started-challenge screen's chart helper: the water bars, the stacked week chart and the
 * stars of the days that reached their amount, as HealthResources holds them.
 */
typealias BarChartHelper = HealthResources
