/*
 * Calls the water DAO's deleteAll each time run is called.
 */
package app.repository

import com.example.pedometer.room.water.WaterDao

class ClearWaterJob(private val waterDao: WaterDao) {
    fun run() {
        waterDao.deleteAll()
    }
}
