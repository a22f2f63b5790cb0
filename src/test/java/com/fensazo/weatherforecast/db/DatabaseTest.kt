/*
 * Tests the app database through initDB and getDB. It covers the city DAO's insert, update, delete
 * and live listing, the opening of a hand-made version 1 file, and the area DAO's search by name.
 * Each test opens the database itself and closes it afterwards, so no open handle carries into the
 * next test.
 */
package com.fensazo.weatherforecast.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.fensazo.weatherforecast.model.AreaModel.Result
import com.fensazo.weatherforecast.utils.getDB
import com.fensazo.weatherforecast.utils.initDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App.onCreate calls initDB(this); the test calls it alone
class DatabaseTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun close() = getDB().close()

    /**
     * Builds a city row. An id of 0 leaves the key to the database, as the two distinct ids after
     * two inserts show.
     */
    private fun city(name: String, district: String, temp: String = "20", id: Int = 0) =
        CityModel("晴", temp, "25", "15", 0, name, "优", district, id)

    @Test
    fun citiesInsertedUpdatedDeletedAndListedLive() = runBlocking {
        initDB(context)
        val dao = getDB().city()
        // An unlimited channel never makes the collector wait, so no emission of the flow is lost
        // while the test is busy.
        val seen = Channel<List<CityModel>>(Channel.UNLIMITED)
        val watch = launch(Dispatchers.IO) { dao.loadAllOfCoroutine().collect { seen.send(it) } }
        // Takes emissions until one passes check and returns it, skipping the ones in between; it
        // fails after 10 s.
        suspend fun listed(check: (List<CityModel>) -> Boolean) =
            withTimeout(10_000) { var l = seen.receive(); while (!check(l)) l = seen.receive(); l }

        listed { it.isEmpty() }
        dao.insert(city("杭州市", "西湖区"))
        dao.insert(city("北京市", "海淀区"))
        val two = listed { it.size == 2 }
        assertNotEquals(two[0].id, two[1].id)

        // The blocking DAO calls run on the IO dispatcher, off the main thread the test runs on.
        withContext(Dispatchers.IO) {
            // loadByCity matches part of the name, while loadExactByCity matches only the whole of
            // it.
            val like = dao.loadByCity("杭州")
            assertEquals(listOf("杭州市"), like.map { it.city })
            assertEquals(0, dao.loadExactByCity("杭州").size)
            val hz = dao.loadExactByCity("杭州市").single()
            assertEquals(listOf("25", "15", "西湖区"), listOf(hz.maxTemp, hz.minTemp, hz.district))

            // update and delete give the number of rows changed, which is 1 for the matched id.
            assertEquals(1, dao.update(city("杭州市", "西湖区", temp = "22", id = hz.id)))
            assertEquals("22", dao.loadExactByCity("杭州市").single().temp)
            try {
                dao.insert(city("上海市", "", id = hz.id)) // OR ABORT: a stored id is refused
                fail()
            } catch (e: android.database.sqlite.SQLiteConstraintException) {
            }
            assertEquals(1, dao.delete(hz))
        }
        // The live list follows the delete without a new query.
        assertEquals(listOf("北京市"), listed { it.size == 1 }.map { it.city })
        // The collecting job never ends by itself; without cancel, runBlocking would wait for it
        // forever.
        watch.cancel()
    }

    @Test
    fun version1FileMigratesKeepingRowsAndGainsDistrict() {
        // The version 1 schema is written by hand where initDB opens its file, with no district
        // column.
        val file = context.getDatabasePath("city_table").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE city_table (weather TEXT NOT NULL, temp TEXT NOT NULL, max_temp TEXT NOT NULL, min_temp TEXT NOT NULL, img INTEGER NOT NULL, city TEXT NOT NULL, quality TEXT NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            v1.execSQL("CREATE TABLE area_table (id INTEGER NOT NULL, name TEXT, parentid INTEGER NOT NULL, parentname TEXT, topid INTEGER NOT NULL, topname TEXT, depth TEXT, PRIMARY KEY(id))")
            v1.execSQL("INSERT INTO city_table VALUES ('阴', '8', '10', '3', 2, '南京市', '良', 7)")
            // Version 1 makes the next open upgrade the file to the current schema.
            v1.version = 1
        }
        initDB(context)
        runBlocking(Dispatchers.IO) {
            val dao = getDB().city()
            val row = dao.loadAll().single()
            // A kept row gets an empty district.
            assertEquals(listOf("南京市", "阴", "10", "3", ""), listOf(row.city, row.weather, row.maxTemp, row.minTemp, row.district))
            assertEquals(7, row.id)
            dao.insert(city("南京市", "玄武区"))
            // The old row and the new one are both found by part of the city name.
            assertEquals(listOf("", "玄武区"), dao.loadByCity("南京").map { it.district })
        }
    }

    @Test
    fun areasFoundByPartOfTheirName() = runBlocking {
        initDB(context)
        val dao = getDB().area()
        dao.insert(Result(1, "杭州市", 0, null, 0, null, "2"))
        dao.insert(Result(2, "萧山", 1, "杭州市", 1, "浙江省", "3"))
        dao.insert(Result(3, "佛山市", 0, null, 0, null, "2"))
        dao.insert(Result(2, "萧山区", 1, "杭州市", 1, "浙江省", "3")) // the area list is stored again: same id replaces
        // 山 sits inside 萧山区 and at the end of 佛山市, so the search matches anywhere in the name.
        val found = dao.loadByArea("山")
        // The results are sorted here, so the check does not rest on the order the query returns.
        assertEquals(listOf("萧山区", "佛山市"), found.map { it.name }.sortedBy { it != "萧山区" })
        assertEquals(Result(2, "萧山区", 1, "杭州市", 1, "浙江省", "3"), found.first { it.id == 2 })
        assertTrue(dao.loadByArea("上海").isEmpty())
    }
}
