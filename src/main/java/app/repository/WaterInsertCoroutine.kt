/*
 * Passes one values string to WaterDao.updateValues from a suspend call.
 */
package app.repository

import com.example.pedometer.room.water.WaterDao

class WaterInsertCoroutine(private val waterDao: WaterDao, private val values: String) {

    suspend fun execute() {
        waterDao.updateValues(values)
    }
}
