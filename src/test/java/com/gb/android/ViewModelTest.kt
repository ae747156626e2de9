/*
 * Drives MineViewModel against the in-memory course server and checks what reaches its observers
 * and callbacks: login results and the stored openId, the VIP plan list with its countdown, VIP
 * orders with their payment checks, and the more list. The server answers off the main thread, so
 * after each call the tests use idleUntil to pump the main looper until the expected count of
 * results has arrived.
 */
package com.gb.android

import android.os.Build
import com.gb.android.model.MoreItem
import com.gb.android.model.PayInfo
import com.gb.android.model.VipItemInfo
import com.gb.android.ui.mine.*
import com.gb.core.DataLoadListener
import com.gb.core.model.NetResponse
import countdown.VipState
import org.junit.Assert.*
import org.junit.Test
import user.UserManager
import util.PreferenceHelper

class ViewModelTest : AppTest() {
    private val vm = MineViewModel()

    @Test
    fun loginRecordsSessionOrFailsWithoutIds() {
        val results = mutableListOf<Boolean>()
        vm.getLoginResult().observeForever { results.add(it) }
        // The server is one shared instance, so finally turns failing off even if idleUntil times
        // out; while failing, every API route answers code 500, so this first login is expected to
        // report false.
        server.setFailing(true)
        try {
            vm.login(null, "")
            idleUntil { results.size == 1 }
        } finally {
            server.setFailing(false)
        }
        assertNull(latestToast())
        vm.login("wx-code", null)
        idleUntil { results.size == 2 }
        val openId = UserManager.instance.openId
        assertEquals(listOf(false, true), results)
        UserManager.instance.logout()
        vm.login("wx-code", "imei")
        idleUntil { results.size == 3 }
        // The server derives openId from "code:" plus the code whenever a code is given and then
        // ignores IMEI, so logging in again with "wx-code" must give back the same openId.
        assertEquals(openId, UserManager.instance.openId)
    }

    @Test
    fun vipListSelectsFirstPlanWithCountdown() {
        PreferenceHelper.put("SP_TIME_CUR_DURATION", 600_000L)
        PreferenceHelper.put("SP_TIME_LAST_SYS_TIME", System.currentTimeMillis() - 100_000L)
        var plans: List<VipItemInfo>? = null
        vm.getVipList().observeForever { plans = it }
        vm.loadVipListInfo()
        idleUntil { plans != null }
        assertEquals(listOf(true, false, false), plans!!.map { it.isSelect })
        assertEquals(VipState.START, plans!![0].state)
        // The expected value is 600,000 − 100,000 = 500,000 ms left; the range allows up to 10 s
        // of test time.
        assertTrue(plans!![0].remainingTime in 490_000L..500_000L)
    }

    @Test
    fun vipOrdersReachTheirEndpointsAndStayUnpaid() {
        UserManager.instance.openId = "o_buyer"
        val orders = mutableListOf<PayInfo>()
        vm.requestVipOrder(0, "1") { orders.add(it) }
        idleUntil { orders.size == 1 }
        vm.requestVipOrder(1, "2") { orders.add(it) }
        idleUntil { orders.size == 2 }
        // Type 0 is expected to use the plain order route, which fixes the platform to "wechat";
        // type 1 uses the platform route, which echoes payPlatform.
        assertEquals(listOf("wechat", Build.MANUFACTURER), orders.map { it.platform })

        val checks = mutableListOf<Boolean>()
        server.markPaid(orders[1].outTradeNo)
        listOf(orders[0].prepayId to orders[1].outTradeNo, null to orders[1].outTradeNo, null to orders[0].outTradeNo)
            .forEachIndexed { i, (prepayId, tradeNo) ->
                vm.checkVipOrder(prepayId, tradeNo) { checks.add(it) }
                idleUntil { checks.size == i + 1 }
            }
        // Only order 1 is paid. The first pair expects false despite carrying order 1's trade
        // number, so a given prepay id is expected to decide the check, and order 0 answers 402
        // unpaid.
        assertEquals(listOf(false, true, false), checks)
    }

    @Test
    fun loadMoreDeliversRowsOrFailure() {
        var rows: List<MoreItem>? = null
        var failed: NetResponse<*>? = null
        val listener = object : DataLoadListener<MoreItem> {
            override fun onSuccess(list: List<MoreItem>) { rows = list }
            override fun onFail(response: NetResponse<List<MoreItem>>) { failed = response }
        }
        vm.loadMore(1, listener)
        idleUntil { rows != null }
        assertEquals(3, rows!!.size)
        server.setFailing(true)
        try {
            vm.loadMore(1, listener)
            idleUntil { failed != null }
        } finally {
            server.setFailing(false)
        }
        assertFalse(failed!!.isSuccess)
    }
}
