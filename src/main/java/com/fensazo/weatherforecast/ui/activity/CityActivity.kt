/*
 * Shows the saved cities from the local database in a list, adds a new city by fetching its
 * weather from the server, and deletes or selects existing cities. initData collects the stored
 * rows and hands each emitted list to the adapter on the main thread. The add path starts
 * SearchCityActivity with request code 310, and onActivityResult takes the chosen area, queries
 * weather/query with it and inserts a CityModel built from the answer. Adding and deleting both
 * send an "updateBanner" event, and tapping a row sends "select_city" and closes the screen.
 */
package com.fensazo.weatherforecast.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.bzd.tq.lx.R
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.drake.channel.sendEvent
import com.drake.net.NetConfig
import com.drake.net.error.ResponseException
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.drake.statusbar.immersiveDark
import com.drake.tooltip.toast
import com.fensazo.library.base.BaseActivity
import com.fensazo.weatherforecast.databinding.CityBinding
import com.fensazo.weatherforecast.db.CityModel
import com.fensazo.weatherforecast.model.WeatherModel
import com.fensazo.weatherforecast.utils.getDB
import com.yanzhenjie.kalle.NetCancel
import com.yanzhenjie.kalle.RequestMethod
import com.yanzhenjie.kalle.Url
import com.yanzhenjie.kalle.simple.Result
import com.yanzhenjie.kalle.simple.SimpleUrlRequest
import com.yanzhenjie.kalle.simple.cache.CacheMode
import java.net.SocketException
import java.util.concurrent.CancellationException
import kotlinx.android.synthetic.main.activity_city.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

class CityActivity : BaseActivity<CityBinding>() {
    /**
     * Each list the DAO emits replaces the adapter's models whole, on Dispatchers.Main, because
     * rv_city is a view and is only touched there.
     */
    override fun initData() {
        scopeNetLife {
            getDB().city().loadAllOfCoroutine().collect {
                launch(Dispatchers.Main) { rv_city.bindingAdapter.models = it }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result of the search screen started in onClick with request code 310 is
        // handled; a missing "select_area" extra becomes an empty string, which is still sent as
        // the city parameter.
        if (resultCode == RESULT_OK && requestCode == 310) {
            val area = data?.getStringExtra("select_area") ?: ""
            val dao = getDB().city()
            scope {
                launch(Dispatchers.IO) {
                    val savedCities = dao.loadAll()
                    // The number of stored rows is capped at 40: with 40 rows saved, a toast is
                    // shown and the coroutine ends before any request is made.
                    if (savedCities.size >= 40) {
                        toast("城市数目达到最大值")
                        cancel()
                        return@launch
                    }
                    // The exception handler element of this coroutine's context serves as the
                    // Kalle uid, so NetCancel.cancel and NetCancel.remove below both key on this
                    // value.
                    val uid = coroutineContext[CoroutineExceptionHandler]
                    // GET request on the IO dispatcher; the Kalle request is cancelled if the job fails
                    val weatherModel = async(Dispatchers.IO) {
                        if (!isActive) throw CancellationException()
                        // If the job ends with a cause, the in-flight request with this uid is
                        // cancelled; if it ends normally, the uid's registration is only removed.
                        coroutineContext[Job]?.invokeOnCompletion { e ->
                            if (e != null) {
                                NetCancel.cancel(uid)
                            } else {
                                NetCancel.remove(uid)
                            }
                        }
                        val api = SimpleUrlRequest.newApi(
                            Url.newBuilder(NetConfig.host + "weather/query").build(),
                            RequestMethod.GET
                        ).tag(null).uid(uid).cacheKey("weather/query").cacheMode(CacheMode.HTTP)
                        // A SocketException is rethrown as a CancellationException, so coroutines
                        // treat it as cancellation and not as a failure.
                        val response: Result<WeatherModel, ResponseException> = try {
                            api.param("city", area)
                            api.perform<WeatherModel, ResponseException>(
                                WeatherModel::class.java,
                                ResponseException::class.java
                            )
                        } catch (e: SocketException) {
                            throw CancellationException()
                        }
                        // On a failed Result, its ResponseException is thrown, which fails the
                        // async block and is rethrown by await.
                        if (!response.isSucceed) {
                            throw response.failure!!
                        }
                        response.success!!
                    }.await()
                    // When the response has no result, nothing is stored and control goes straight
                    // to cancel.
                    weatherModel.result?.let {
                        val sameCity = dao.loadExactByCity(it.city)
                        // The lookup uses the city name the server answered, the name the row is
                        // saved under, and a new row is inserted only when nothing matches it.
                        if (sameCity.isNotEmpty()) {
                            toast("已添加该城市")
                        } else {
                            // The img field is parsed with toInt, so a non-numeric value throws
                            // NumberFormatException and nothing is inserted.
                            val cityModel = CityModel(
                                it.weather,
                                it.temp,
                                it.temphigh,
                                it.templow,
                                it.img.toInt(),
                                it.city,
                                it.aqi.quality,
                                ""
                            )
                            dao.insert(
                                cityModel
                            )
                            // The new row is sent with the "updateBanner" tag for receivers that
                            // follow banner updates.
                            sendEvent(cityModel, "updateBanner")
                        }
                    }
                    // The scope is cancelled once the add attempt has finished, whether or not a
                    // row was inserted.
                    cancel()
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The back action closes the screen with finishTransition.
            R.id.action_back -> finishTransition()
            R.id.iv_add -> {
                val intent =
                    Intent(this, SearchCityActivity::class.java)
                // Request code 310 must match the check in onActivityResult.
                startActivityForResult(intent, 310)
            }
        }
    }

    override fun initView() {
        binding.activity = this
        immersiveDark(toolbar)
        // Each CityModel row uses item_city; clicks on a row's root and on its delete icon are
        // routed to the handler below.
        rv_city.setup {
            addType<CityModel>(R.layout.item_city)
            onClick(R.id.root, R.id.iv_delete) {
                when (it) {
                    R.id.iv_delete -> {
                        val builder =
                            AlertDialog.Builder(this@CityActivity)
                        builder.setTitle("提示")
                        builder.setMessage("是否删除该城市")
                        builder.setPositiveButton(
                            "确定"
                        ) { _: DialogInterface, _: Int ->
                            scope {
                                val dao = getDB().city()
                                // adapterPosition is read when the confirm button is pressed, and
                                // the same position's model is then sent with "updateBanner".
                                dao.delete(getModel(adapterPosition))
                                sendEvent(getModel<Any>(adapterPosition), "updateBanner")
                            }
                        }
                        builder.setNegativeButton(
                            "取消"
                        ) { dialog, _ -> dialog.dismiss() }
                        builder.show()
                    }
                    R.id.root -> {
                        // The tapped model is sent with the "select_city" tag before the screen
                        // closes.
                        sendEvent(getModel<Any>(adapterPosition), "select_city")
                        finishTransition()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity_city layout provides the rv_city and toolbar views used in initView and
        // initData.
        setContentView(R.layout.activity_city)
    }
}
