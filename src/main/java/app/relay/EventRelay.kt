/*
 * Adapts several unrelated callback interfaces onto one class whose four untyped slots take their
 * meaning from the constructor used, with kind recording which constructor ran. Methods cast the
 * slots to the types one particular constructor stored, so calling a method on an instance built
 * another way fails at the cast. Media-source and session callbacks first pass through
 * updateEventWindow, which maps the child window and period onto the CompositeSource and swaps in
 * fresh dispatchers when either changed, then forward the event with times rewritten by
 * translateMediaTimes. Action-mode callbacks hand the framework callback cached mode and menu
 * wrappers, and enqueue feeds a channel and launches a consumer loop when its counter was zero.
 */
package app.relay

import android.content.Context
import android.graphics.Typeface
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.core.internal.view.SupportMenuItem
import async.DispatcherPool
import async.Scope
import async.Task
import base.Empty
import callbacks.CompletionCallback
import checks.Checks
import chunkpool.ChunkPools
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.s_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l2_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.p2_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.q_2
import completion.CompletionAction
import constraints.BroadcastTracker
import constraints.ConstraintTracker
import constraints.NetworkTracker
import constraints.NetworkTrackers
import continuation.Resumption
import dispatch.SourceEventDispatcher
import drm.SessionEventDispatcher
import drm.SessionEventListener
import emoji.EmojiGlyph
import emoji.GlyphNode
import emojidata.MetadataList
import empties.EmptyValue
import handlers.DefaultHandlers
import http.RequestMethods
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import jobs.JobKeys
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.l0_2
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import lambdas.MergedLambda
import mailbox.Closed
import mailbox.Failed
import mailbox.Mailbox
import maps.SimpleMap
import mediasource.CompositeSource
import mediasource.DatabaseManager
import mediasource.LoadInfo
import mediasource.PeriodId
import mediasource.SourceEventListener
import mediautil.MediaUtil
import pools.ObjectPool
import pools.PoolEntry
import store.ConsumeLoop
import store.Message
import store.MessageHandler
import suspension.SuspendMarker
import support.Helpers
import timeout.RequestTimeouts
import tracking.TrackingUrls
import web.WebClient
import webcall.PreparedCall
import webrequest.RequestBuilder

/**
 * Multi-purpose holder: [kind] tells which role the four slots play for the instance.
 */
class EventRelay : ActionFunction, SourceEventListener, SessionEventListener, q_2 {

    /**
     * Set by every constructor; no method shown here reads it, so choosing a method that matches
     * the instance's role is left to the caller.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Holds the ActionMode.Callback for kind 0, the child period uid for kind 5, the Scope for
     * kind 2, the pending tracking list for kind 14, and an Int registry key for destroy.
     */
    @JvmField
    var managerHub: Any? = null

    /**
     * Holds the Context for kind 0, the current SourceEventDispatcher for kind 5 (replaced by
     * updateEventWindow), and the message handler for kind 2.
     */
    @JvmField
    var transportFactory: Any? = null

    /**
     * Holds the action-mode wrapper list for kind 0, the current SessionEventDispatcher for kind
     * 5, the Mailbox channel for kind 2, and the WebClient for kind 13.
     */
    @JvmField
    var premiumStateProvider: Any? = null

    /**
     * Holds the menu wrapper map for kind 0, the CompositeSource for kind 5, the start counter for
     * kind 2, and the tracker passed to TrackingUrls for kind 14.
     */
    @JvmField
    var ruleSystem: Any? = null

    /**
     * Delegates to the two-argument constructor, which builds the four trackers and sets kind 7.
     */
    constructor(context: Context, clock: androidx.appcompat.app.e_2?, flags: Int) : this(context, clock)

    /**
     * obtainActionMode returns the wrapper already made for this handle, so the callback sees the
     * same ActionMode object it got at creation.
     */
    override fun onActionModeDestroyed(mode: ActionModeHandle?) {
        (managerHub as ActionMode.Callback).onDestroyActionMode(obtainActionMode(mode))
    }

    override fun onActionModeCreated(
        mode: ActionModeHandle?,
        menu: MenuBuilder
    ): Boolean {
        // Both the mode and the menu go through caches, so onCreate and onPrepare for one menu
        // receive identical wrapper instances.
        return (managerHub as ActionMode.Callback)
            .onCreateActionMode(
                /*actionMode =*/
                obtainActionMode(mode),
                /*menu =*/
                wrapMenu(menu)
            )
    }

    override fun onLoadCompleted(
        timeCoeff: Int,
        id: PeriodId?,
        replicant: DatabaseManager
    ) {
        // A false result means the child period has no mapping in the composite source, and the
        // event is dropped rather than forwarded.
        val id = updateEventWindow(timeCoeff, id)
        // The dispatcher is read from the field only after updateEventWindow, so it is the one
        // rebuilt for the current window and period.
        if (id) {
            (transportFactory as SourceEventDispatcher).loadCompleted(translateMediaTimes(replicant))
        }
    }

    /**
     * Expects the layout of the general five-argument constructor: an Int key in managerHub and
     * Ref.ObjectRef holders in the other three slots.
     */
    override fun destroy() {
        // A null key skips only the registry removal; the holders below are still released.
        val registryKey = managerHub as Int?
        if (registryKey != null) {
            val intValue = registryKey.toInt()
            l1_2.a.remove(intValue)
        }
        // Each holder is destroyed and then set to null, so a repeated destroy call finds empty
        // holders and skips these steps.
        val controller: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.p_2? =
            (transportFactory as Ref.ObjectRef<Any?>).element as s_2?
        if (controller != null) {
            controller.destroy()
        }
        (transportFactory as Ref.ObjectRef<Any?>).element = null
        val renderer = (premiumStateProvider as Ref.ObjectRef<Any?>).element as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0_2?
        if (renderer != null) {
            renderer.destroy()
        }
        (premiumStateProvider as Ref.ObjectRef<Any?>).element = null
        val scope = (ruleSystem as Ref.ObjectRef<Any?>).element as Scope?
        if (scope != null) {
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.y(scope, null)
        }
        (ruleSystem as Ref.ObjectRef<Any?>).element = null
    }

    override fun onLoadStarted(
        timeCoeff: Int,
        id: PeriodId?,
        lastVertex: LoadInfo,
        replicant: DatabaseManager
    ) {
        // Same mapping gate as onLoadCompleted; the LoadInfo passes through unchanged and only the
        // media times are rewritten.
        val id = updateEventWindow(timeCoeff, id)
        if (id) {
            (transportFactory as SourceEventDispatcher).loadStarted(lastVertex, translateMediaTimes(replicant))
        }
    }

    override fun onLoadCanceled(
        timeCoeff: Int,
        id: PeriodId?,
        lastVertex: LoadInfo,
        replicant: DatabaseManager
    ) {
        // Canceled loads follow the same route as started loads, ending in loadCanceled on the
        // refreshed source dispatcher.
        val id = updateEventWindow(timeCoeff, id)
        if (id) {
            (transportFactory as SourceEventDispatcher).loadCanceled(lastVertex, translateMediaTimes(replicant))
        }
    }

    override fun onSessionAcquired(
        timeCoeff: Int,
        id: PeriodId?
    ) {
        // Session events use the same window update but go to the session dispatcher in
        // premiumStateProvider, which may have just been replaced.
        val id = updateEventWindow(timeCoeff, id)
        if (id) {
            (premiumStateProvider as SessionEventDispatcher).sessionAcquired()
        }
    }

    override fun onSessionSampled(
        timeCoeff: Int,
        id: PeriodId?,
        firstIndex: Int
    ) {
        // firstIndex is forwarded untouched; only the window and period of the dispatcher are
        // remapped.
        val id = updateEventWindow(timeCoeff, id)
        if (id) {
            (premiumStateProvider as SessionEventDispatcher).sessionSampled(firstIndex)
        }
    }

    override fun onActionModePrepared(
        mode: ActionModeHandle?,
        menu: MenuBuilder
    ): Boolean {
        // Same wrapper reuse as onActionModeCreated, so prepare calls reach the callback with the
        // objects it saw at creation.
        return (managerHub as ActionMode.Callback)
            .onPrepareActionMode(
                /*actionMode =*/
                obtainActionMode(mode),
                /*menu =*/
                wrapMenu(menu)
            )
    }

    override fun onSessionReleased(
        timeCoeff: Int,
        id: PeriodId?
    ) {
        // Routed to the session dispatcher after the window update, like the other session
        // callbacks.
        val id = updateEventWindow(timeCoeff, id)
        if (id) {
            (premiumStateProvider as SessionEventDispatcher).sessionReleased()
        }
    }

    override fun onSessionClosed(
        timeCoeff: Int,
        id: PeriodId?
    ) {
        // No media times are involved, so nothing passes through translateMediaTimes here.
        val id = updateEventWindow(timeCoeff, id)
        if (id) {
            (premiumStateProvider as SessionEventDispatcher).sessionClosed()
        }
    }

    override fun onActionItemSelected(
        mode: ActionModeHandle?,
        item: MenuItem
    ): Boolean {
        // Unlike menus, the item wrapper is built anew on every click and never cached; it needs
        // the Context held in transportFactory.
        return (managerHub as ActionMode.Callback).onActionItemClicked(
            /*actionMode =*/
            obtainActionMode(mode),
            /*item =*/
            MenuItemWrapperICS(
                transportFactory as Context,
                item as SupportMenuItem
            )
        )
    }

    override fun onMediaLoaded(
        timeCoeff: Int,
        id: PeriodId?,
        lastVertex: LoadInfo,
        replicant: DatabaseManager
    ) {
        // Media-load events take the source-dispatcher path with translated start and end times.
        val id = updateEventWindow(timeCoeff, id)
        if (id) {
            (transportFactory as SourceEventDispatcher).mediaLoaded(lastVertex, translateMediaTimes(replicant))
        }
    }

    override fun onLoadFailed(
        timeCoeff: Int,
        id: PeriodId?,
        error: Exception
    ) {
        // Despite its name this event goes to the session dispatcher, carrying the exception as
        // given.
        val id = updateEventWindow(timeCoeff, id)
        if (id) {
            (premiumStateProvider as SessionEventDispatcher).loadFailed(error)
        }
    }

    override fun onLoadError(
        timeCoeff: Int,
        id: PeriodId?,
        lastVertex: LoadInfo,
        replicant: DatabaseManager,
        error: IOException,
        moveSlot: Boolean
    ) {
        // The IOException and the moveSlot flag pass through unchanged; only the DatabaseManager
        // times are mapped.
        val id = updateEventWindow(timeCoeff, id)
        if (id) {
            (transportFactory as SourceEventDispatcher).loadError(lastVertex, translateMediaTimes(replicant), error, moveSlot)
        }
    }

    override fun onSessionReset(
        timeCoeff: Int,
        id: PeriodId?
    ) {
        // Reset is forwarded only when the period maps, like every other listener callback here.
        val id = updateEventWindow(timeCoeff, id)
        if (id) {
            (premiumStateProvider as SessionEventDispatcher).sessionReset()
        }
    }

    /**
     * Fires the pending tracking list once and forgets it; returns whether anything was pending.
     */
    fun flushPending(): Boolean {
        // Meaningful for kind 14 instances, where managerHub holds the pending list from the
        // constructor.
        val pending = managerHub as List<*>?
        val flushed: Boolean
        if (pending != null) {
            // The tracker in ruleSystem, the list, null and 14 are passed to TrackingUrls.fire as
            // they stand.
            TrackingUrls.fire(ruleSystem as l2_2, pending, null, 14)
            // Clearing the slot makes the list fire at most once; a second call finds null and
            // returns false.
            managerHub = null
            flushed = true
        } else {
            flushed = false
        }
        return flushed
    }

    /**
     * Linear search by identity: a first call with handle A appends a wrapper at the end, and
     * later calls with A return that same object; a null handle matches a wrapper made for null.
     */
    fun obtainActionMode(mode: ActionModeHandle?): ActionModeWrapper {
        val size = (premiumStateProvider as ArrayList<Any?>).size
        for (i in 0 until size) {
            // Null list entries are skipped by the null check before the identity comparison.
            val wrapper = (premiumStateProvider as ArrayList<Any?>)[i] as ActionModeWrapper?
            if (wrapper != null && wrapper.mode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(transportFactory as Context, mode)
        (premiumStateProvider as ArrayList<Any?>).add(wrapper)
        return wrapper
    }

    /**
     * Caches one MenuWrapperICS per MenuBuilder in the SimpleMap, creating it on the first lookup
     * that yields null.
     */
    fun wrapMenu(menu: MenuBuilder): Menu {
        var wrapped = (ruleSystem as SimpleMap).get(menu) as Menu?
        if (wrapped == null) {
            wrapped = MenuWrapperICS(transportFactory as Context, menu)
            (ruleSystem as SimpleMap).put(menu, wrapped)
        }
        return wrapped
    }

    /**
     * Maps the child period to the parent one and refreshes both dispatchers when the window changed.
     */
    fun updateEventWindow(timeCoeff: Int, id: PeriodId?): Boolean {
        val childPeriodId: PeriodId?
        if (id != null) {
            childPeriodId = (ruleSystem as CompositeSource).mapPeriodId(managerHub, id)
            if (childPeriodId == null) {
                return false
            }
        } else {
            childPeriodId = null
        }
        // The window index is mapped even when id is null, so window-level events also refresh the
        // dispatchers.
        val windowIndex = (ruleSystem as CompositeSource).mapWindowIndex(managerHub, timeCoeff)
        val sourceDispatcher = transportFactory as SourceEventDispatcher
        // The source and session dispatchers are checked separately, so either can be rebuilt
        // while the other is kept.
        if (sourceDispatcher.windowIndex != windowIndex || !MediaUtil.areEqual(sourceDispatcher.periodId as PeriodId?, childPeriodId)) {
            val parentDispatcher = (ruleSystem as CompositeSource).eventDispatcher
            // New dispatchers are built from the parent's listener lists, so they notify the
            // listeners registered on the composite source.
            transportFactory = SourceEventDispatcher(parentDispatcher.listeners as CopyOnWriteArrayList<*>, windowIndex, childPeriodId)
        }
        val sessionDispatcher = premiumStateProvider as SessionEventDispatcher
        if (sessionDispatcher.windowIndex != windowIndex || !MediaUtil.areEqual(sessionDispatcher.periodId, childPeriodId)) {
            val parentSessionDispatcher = (ruleSystem as CompositeSource).drmDispatcher
            premiumStateProvider = SessionEventDispatcher(parentSessionDispatcher.listeners, windowIndex, childPeriodId)
        }
        return true
    }

    /**
     * Returns the input object when neither time changes, so no copy is made in the common case.
     * Example: start 1000 and end 2000 both mapped back to 1000 and 2000 return replicant itself;
     * a mapped start of 500 yields a new DatabaseManager with the other five fields copied.
     */
    fun translateMediaTimes(replicant: DatabaseManager): DatabaseManager {
        val startTime = (ruleSystem as CompositeSource).mapMediaTime(managerHub, replicant.startTimeMs)
        val source = ruleSystem as CompositeSource
        val periodUid = managerHub
        val endTimeMs = replicant.endTimeMs
        val endTime = source.mapMediaTime(periodUid, endTimeMs)
        if (startTime == replicant.startTimeMs && endTime == endTimeMs) {
            return replicant
        }
        return DatabaseManager(
            replicant.dataType,
            replicant.trackType,
            replicant.trackFormat,
            replicant.selectionReason,
            replicant.selectionData,
            startTime,
            endTime
        )
    }

    /**
     * Queues the message and starts the consuming coroutine when the queue was empty.
     */
    fun enqueue(message: Message) {
        // trySend does not suspend; its result is checked for Closed and Failed before any launch.
        val result = (premiumStateProvider as Mailbox).trySend(message)
        val isClosed = result is Closed
        var cause: Throwable? = null
        if (isClosed) {
            val closed: Closed?
            if (isClosed) {
                closed = result as Closed
            } else {
                closed = null
            }
            if (closed != null) {
                cause = closed.cause
            }
            // A channel closed with a cause rethrows that cause; one closed without a cause yields
            // ClosedSendChannelException.
            throw cause ?: ClosedSendChannelException("Channel was closed normally")
        }
        // A failed send that is not a closure is reported as IllegalStateException, and the
        // message is not queued.
        if (result is Failed) {
            throw IllegalStateException("Check failed.")
        }
        // getAndIncrement returns 0 only for the send that finds the counter at zero. Example:
        // three enqueues from a zero counter see 0, 1 and 2, so only the first launches
        // ConsumeLoop.
        if ((ruleSystem as AtomicInteger).getAndIncrement() == 0) {
            (managerHub as Scope).launch(block = ConsumeLoop(this, null))
        }
    }

    /**
     * Kind 7 stores the four trackers; context and clock are used only by the delegating
     * constructor to build them.
     */
    constructor(
        context: Context,
        clock: androidx.appcompat.app.e_2?,
        batteryChargingTracker: ConstraintTracker,
        batteryNotLowTracker: BroadcastTracker,
        networkStateTracker: ConstraintTracker,
        storageNotLowTracker: ConstraintTracker
    ) {
        kind = 7
        this.managerHub = batteryChargingTracker
        this.transportFactory = batteryNotLowTracker
        this.premiumStateProvider = networkStateTracker
        this.ruleSystem = storageNotLowTracker
    }

    /**
     * Kind 11 stores the metrics DAO, store, event processor and service as given, nullable ones
     * included.
     */
    constructor(
        metricsDAO: com.moloco.sdk.acm.db.d_2,
        metricsStore: com.moloco.sdk.acm.db.c_2?,
        eventProcessor: com.moloco.sdk.acm.eventprocessing.i_2?,
        service: com.moloco.sdk.acm.services.e_2?
    ) {
        kind = 11
        managerHub = metricsDAO
        transportFactory = metricsStore
        premiumStateProvider = eventProcessor
        ruleSystem = service
    }

    /**
     * Kind 13, used by fetch, which reads the WebClient from premiumStateProvider; ruleSystem
     * holds a fixed string rather than an object.
     */
    constructor(
        connectivityService: com.moloco.sdk.internal.services.r_2,
        errorReportingService: com.moloco.sdk.internal.error.b_2,
        httpClient: WebClient
    ) {
        kind = 13
        managerHub = connectivityService
        transportFactory = errorReportingService
        premiumStateProvider = httpClient
        ruleSystem = "LegacyMediaDownloader"
    }

    /**
     * Kind 17 starts from ChunkPools.EMPTY, keeping its memory and the chunk itself in separate
     * slots.
     */
    constructor(channel: io.ktor.utils.io.m_2) {
        kind = 17
        managerHub = channel
        val empty = ChunkPools.EMPTY
        transportFactory = empty.memory
        premiumStateProvider = empty
        ruleSystem = channel.k().b
    }

    /**
     * General form where the caller picks kind; destroy expects this layout with an Int key and
     * Ref.ObjectRef holders.
     */
    constructor(managerHub: Any?, transportFactory: Any?, premiumStateProvider: Any?, ruleSystem: Any?, kind: Int) {
        this.kind = kind
        this.managerHub = managerHub
        this.transportFactory = transportFactory
        this.premiumStateProvider = premiumStateProvider
        this.ruleSystem = ruleSystem
    }

    /**
     * Kind 14 stores three lists and a tracker; flushPending fires and clears only the first list.
     */
    constructor(pendingList: List<*>?, secondList: List<*>?, thirdList: List<*>?, vastTracker: l2_2) {
        kind = 14
        managerHub = pendingList
        transportFactory = secondList
        premiumStateProvider = thirdList
        ruleSystem = vastTracker
    }

    /**
     * Kind 2 sets up the consumer: a channel built with capacity argument Int.MAX_VALUE and a
     * start counter at 0.
     */
    constructor(scope: Scope, onComplete: CompletionCallback?, consumeMessage: MessageHandler?) {
        val onUndelivered = DefaultHandlers.undelivered
        kind = 2
        managerHub = scope
        transportFactory = consumeMessage
        premiumStateProvider = Helpers.newChannel(Int.MAX_VALUE, null, 6)
        ruleSystem = AtomicInteger(0)
        // Without a job in the scope's context no completion action is registered, and onComplete
        // is never attached.
        val job = (managerHub as Scope).coroutineContext.get(JobKeys.KEY) as Task?
        if (job != null) {
            job.onCompletion(CompletionAction(onComplete, 6, this, onUndelivered))
        }
    }

    /**
     * Delegates to the kind 14 constructor with the tracker returned by p2_2.a().
     */
    constructor(pendingList: List<*>?, secondList: List<*>?, thirdList: List<*>?) : this(
        pendingList,
        secondList,
        thirdList,
        p2_2.a()
    )

    /**
     * Kind 12 with all four slots null; destroy on it would fail at the first holder cast.
     */
    constructor() : this(null, null, null, null, 12)

    /**
     * Kind 16 gets an insertion-ordered set and map with EmptyValue and leaves
     * premiumStateProvider null; any other kind gets three ObjectPool(256, 0) instances and a
     * 32-slot PoolEntry array.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 16) {
            managerHub = ObjectPool(256, 0)
            transportFactory = ObjectPool(256, 0)
            premiumStateProvider = ObjectPool(256, 0)
            ruleSystem = arrayOfNulls<PoolEntry>(32)
            return
        }
        managerHub = LinkedHashSet<Any?>()
        transportFactory = LinkedHashMap<Any?, Any?>()
        ruleSystem = EmptyValue.INSTANCE
    }

    /**
     * Each tracker gets the application context rather than the given context, plus the shared
     * clock.
     */
    constructor(
        context: Context,
        clock: androidx.appcompat.app.e_2?
    ) : this(
        /*context =*/
        context,
        /*clock =*/
        clock,
        /*batteryChargingTracker =*/
        BroadcastTracker(context.applicationContext, clock, 0),
        /*batteryNotLowTracker =*/
        BroadcastTracker(context.applicationContext, clock, 1),
        /*networkStateTracker =*/
        run {
            NetworkTrackers.TAG
            NetworkTracker(context.applicationContext, clock)
        },
        /*storageNotLowTracker =*/
        BroadcastTracker(context.applicationContext, clock, 2)
    )

    /**
     * Kind 6 keeps the serializer and the value of descriptor.h() from its descriptor.
     */
    constructor(serializer: KSerializer<*>) {
        kind = 6
        premiumStateProvider = ""
        ruleSystem = ""
        managerHub = serializer
        transportFactory = serializer.descriptor.h()
    }

    /**
     * Kind 4 builds the glyph lookup from the metadata list, with the typeface kept in ruleSystem.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        kind = 4
        ruleSystem = typeface
        managerHub = metadataList
        premiumStateProvider = GlyphNode(1024)
        transportFactory = CharArray((managerHub as MetadataList).size() * 2)
        val count = (managerHub as MetadataList).size()
        // Entry i writes its id into chars i*2 and i*2+1; example: entry 3 fills indices 6 and 7,
        // or only 6 when the id fits in one char.
        for (i in 0 until count) {
            val glyph = EmojiGlyph(this, i)
            Character.toChars(glyph.id(), transportFactory as CharArray, i * 2)
            // A glyph with no code points throws here, stopping construction before it is
            // inserted.
            Checks.checkArgument(glyph.codepointsLength() > 0, "invalid metadata codepoint length")
            (premiumStateProvider as GlyphNode).put(glyph, 0, glyph.codepointsLength() - 1)
        }
    }

    /**
     * Kind 0 adapts a framework ActionMode.Callback, starting with an empty wrapper list and an
     * empty menu map.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        kind = 0
        transportFactory = context
        managerHub = callback
        premiumStateProvider = ArrayList<Any?>()
        ruleSystem = SimpleMap()
    }

    /**
     * Dispatchers start at window 0 with a null period, so the first event is forwarded through
     * new ones unless it maps to window 0 with a period equal to null.
     */
    constructor(source: CompositeSource, periodUid: Any?) {
        kind = 5
        ruleSystem = source
        transportFactory = SourceEventDispatcher(source.eventDispatcher.listeners as CopyOnWriteArrayList<*>, 0, null)
        premiumStateProvider = SessionEventDispatcher(source.drmDispatcher.listeners, 0, null)
        managerHub = periodUid
    }

    companion object {

        /**
         * Runs the metrics event work on the background dispatcher.
         */
        @JvmStatic
        fun processEvent(
            time: Long,
            relay: EventRelay,
            event: com.moloco.sdk.acm.db.e_2,
            name: String,
            tags: ArrayList<*>,
            continuation: Resumption
        ): Any? {
            // The d_2 block runs through l0_2.X0 on DispatcherPool.background, resuming through
            // the given continuation.
            val outcome = l0_2.X0(
                continuation,
                DispatcherPool.background,
                com.moloco.sdk.acm.eventprocessing.d_2(time, relay, event, name, tags, null)
            )
            return if (outcome !== SuspendMarker.COROUTINE_SUSPENDED) Empty.INSTANCE else outcome
        }

        @JvmStatic
        fun fetch(relay: EventRelay, url: String, continuation: Resumption): Any? {
            val client = relay.premiumStateProvider as WebClient
            val request = RequestBuilder()
            Helpers.setUrl(request, url)
            // Timeouts come from MergedLambda(relay, 11) and are set before the method, with the
            // URL already applied.
            RequestTimeouts.configure(request, MergedLambda(relay, 11))
            request.setMethod(RequestMethods.DEFAULT_METHOD)
            // The result of execute is returned directly, whether a value or a suspension marker.
            return PreparedCall(request, client).execute(continuation)
        }
    }
}
