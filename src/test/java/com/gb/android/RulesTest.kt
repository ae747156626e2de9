/*
 * Focused Robolectric tests of helper rules. They check how BaseViewModel turns exceptions into
 * responses, how TabPagerHelper keeps the visible page across recreation, and how the data binding
 * mapper checks layout tags and ids. They also check how RenderHolder adds a surface or texture
 * view, along with IntMath, BundleBuilder, DensityUtils, JsonParser and ViewAnimator. The render
 * test restores the global GSYVideoType settings in finally.
 */
package com.gb.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.numeric.IntMath
import app.util.BundleBuilder
import app.util.DensityUtils
import app.util.JsonParser
import app.util.ViewAnimator
import app.video.RenderHolder
import com.gb.android.databinding.FragmentHomeBindingImpl
import com.gb.android.model.MoreItem
import com.gb.core.base.viewmodel.BaseViewModel
import com.gb.core.model.NetResponse
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.teach.sxqm.R
import exception.ApiException
import f3.PlayOptions
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.*
import util.TabPagerHelper
import java.io.IOException

class RulesTest : AppTest() {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun handleExceptionKeepsApiResponseOrMakesFailure() {
        val vm = BaseViewModel()
        val unpaid = NetResponse<String>(402, "订单未支付")
        // An ApiException's own response comes back as the same object, and with the flag false no
        // toast is shown.
        assertSame(unpaid, vm.handleException<String>(ApiException(unpaid), false))
        ShadowLooper.idleMainLooper()
        assertEquals(0, ShadowToast.shownToastCount())
        // Any other exception becomes code -1 and not successful; with the flag true, its msg is
        // toasted once the main looper runs.
        val other = vm.handleException<String>(IOException("reset"), true)
        assertEquals(listOf(-1, false), listOf(other.code, other.isSuccess))
        ShadowLooper.idleMainLooper()
        assertEquals(other.msg, latestToast())
    }

    @Test
    fun tabPagerHelperSelectsAndRestores() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val told = mutableListOf<Int>()
        // Each call builds a fresh helper on the current activity's fragment manager, because
        // recreate replaces the activity.
        fun helper() = TabPagerHelper(controller.get().supportFragmentManager).apply { setOnTabSelectedListener { told.add(it) } }
        fun visible() = (0..2).map { controller.get().supportFragmentManager.findFragmentByTag("tab_page_$it")!!.isHidden.not() }
        // init with no saved state creates three pages and reports 0 to the listener; select(2)
        // then shows page 2 without reporting it.
        helper().apply { init(android.R.id.content, null, 3) { Fragment() } }.select(2)
        assertEquals(listOf(false, false, true), visible())
        assertEquals(listOf(0), told)
        controller.recreate()
        // A non-null Bundle makes init look pages up by tag, and the factory fails the test if it
        // is called. Page 2 is still the first added, unhidden page, so indexOfFirst gives 2; it
        // is selected and reported, making told [0, 2].
        helper().init(android.R.id.content, Bundle(), 3) { fail("pages are restored"); Fragment() }
        assertEquals(listOf(false, false, true), visible())
        assertEquals(listOf(0, 2), told)
    }

    @Test
    fun mapperBindsByTagOnly() {
        val mapper = DataBinderMapperImpl()
        fun home() = LayoutInflater.from(context).inflate(R.layout.fragment_home, null)
        // The mapper checks the view's tag against the layout id. A fragment_home view binds to
        // FragmentHomeBindingImpl, but asking for activity_main throws with the received tag in
        // the message.
        assertTrue(mapper.getDataBinder(null, home(), R.layout.fragment_home) is FragmentHomeBindingImpl)
        try {
            mapper.getDataBinder(null, home(), R.layout.activity_main)
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("The tag for activity_main is invalid. Received: layout/fragment_home_0", e.message)
        }
        try {
            // A view without a tag throws, while a tagged view asked for item_more gives null.
            mapper.getDataBinder(null, View(context), R.layout.list_layout)
            fail()
        } catch (e: RuntimeException) {
            assertEquals("view must have a tag", e.message)
        }
        assertNull(mapper.getDataBinder(null, home(), R.layout.item_more))
        // getLayoutId maps list_layout_0 to the layout id and returns 0 for an unknown tag or for
        // null.
        assertEquals(listOf(R.layout.list_layout, 0, 0), listOf("layout/list_layout_0", "layout/list_layout_1", null).map { mapper.getLayoutId(it) })
        // BR ids map to names: 0 is _all, 4 is vmTitle, and 5 has no name.
        assertEquals(listOf("_all", "vmTitle", null), listOf(0, 4, 5).map { mapper.convertBrIdToString(it) })
    }

    @Test
    fun renderHolderPutsRenderViewInContainer() {
        val holder = RenderHolder()
        assertEquals(listOf(null, 0), listOf(holder.renderView, holder.width))
        try {
            // Render type 1 yields a SurfaceView in a FrameLayout, at full width and centred, and
            // setRotation turns that same view.
            GSYVideoType.setRenderType(1)
            val frame = FrameLayout(context)
            holder.createRender(context, frame, 90, PlayOptions(), null, null, null, null, 0)
            val surface = frame.getChildAt(0)
            assertTrue(surface is SurfaceView)
            assertSame(surface, holder.renderView)
            val frameParams = surface.layoutParams as FrameLayout.LayoutParams
            assertEquals(listOf(ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER), listOf(frameParams.width, frameParams.gravity))
            holder.setRotation(45f)
            assertEquals(45f, surface.rotation)

            // Render type 0 with show type 1 yields a TextureView in a RelativeLayout, with
            // wrap-content width and centred in the parent.
            GSYVideoType.setRenderType(0)
            GSYVideoType.setShowType(1)
            val relative = RelativeLayout(context)
            holder.createRender(context, relative, 0, PlayOptions(), null, null, null, null, 0)
            val texture = relative.getChildAt(0)
            assertTrue(texture is TextureView)
            val params = texture.layoutParams as RelativeLayout.LayoutParams
            assertEquals(listOf(ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.TRUE), listOf(params.width, params.rules[RelativeLayout.CENTER_IN_PARENT]))
        } finally {
            GSYVideoType.setRenderType(0)
            GSYVideoType.setShowType(0)
        }
    }

    @Test
    fun intMathGivesMathCoreAnswers() {
        // clampInt pins 9 to 5, raises -3 to 0 and keeps 3.
        assertEquals(listOf(2, 5, 5, 0, 3), listOf(IntMath.minInt(2, 5), IntMath.maxInt(2, 5), IntMath.clampInt(9, 0, 5), IntMath.clampInt(-3, 0, 5), IntMath.clampInt(3, 0, 5)))
        assertEquals(listOf(2L, 5L), listOf(IntMath.minLong(2, 5), IntMath.maxLong(2, 5)))
        // newBounds(7, 3) offset by 2 gives start 5 and end 9, while newSpan(4, 1) gives start and
        // end both 4.
        val bounds = IntMath.withOffset(IntMath.newBounds(7, 3), 2)
        val span = IntMath.newSpan(4, 1)
        assertEquals(listOf(5, 9, 4, 4), listOf(bounds.start, bounds.end, span.start, span.end))
    }

    @Test
    fun firstCommitUtilities() {
        // A repeated key keeps the last value put, so a becomes 2.
        val bundle = BundleBuilder.of("a", 1).put("a", 2).put("b", "x").bundle
        assertEquals(listOf(2, "x"), listOf(bundle.getSerializable("a"), bundle.getSerializable("b")))

        // At density 2.75, 10 dp is 27.5 px, and the expected 28 shows the result is not
        // truncated.
        context.resources.displayMetrics.density = 2.75f
        assertEquals(28, DensityUtils.dpToPx(context, 10f))

        val parsed = mutableListOf<MoreItem>()
        // Empty and malformed JSON return null without calling the callback; valid JSON calls it
        // once with the returned item.
        assertNull(JsonParser.fromJson<MoreItem>("", MoreItem::class.java) { parsed.add(it) })
        assertNull(JsonParser.fromJson<MoreItem>("{bad", MoreItem::class.java) { parsed.add(it) })
        val item = JsonParser.fromJson<MoreItem>("""{"title":"t"}""", MoreItem::class.java) { parsed.add(it) }
        assertEquals(listOf(item), parsed)
        assertEquals("t", item.title)

        val view = View(context)
        // Each setter interpolates by the fraction: scale 100→150 at 0.5 gives 125, read as 1.25;
        // x 0→10 at 0.5 gives 5; y 10→20 at 0.25 gives 12.5.
        ViewAnimator.setScale(view, 100f, 150f, 0.5f)
        ViewAnimator.setX(view, 0f, 10f, 0.5f)
        ViewAnimator.setY(view, 10f, 20f, 0.25f)
        assertEquals(listOf(1.25f, 1.25f, 5f, 12.5f), listOf(view.scaleX, view.scaleY, view.x, view.y))
    }
}
