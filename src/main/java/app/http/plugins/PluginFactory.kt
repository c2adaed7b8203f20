/*
 * Builds, installs and identifies one of eight HTTP client plugins, chosen by kind. process runs
 * the caller's configuration block against a builder for that kind and returns the plugin.
 * attachBody takes that plugin and registers its interceptors on the scope's request, receive or
 * response pipelines, or on the send configuration's interceptor list. getKey returns the
 * attribute key for the same kind. The plugin passed to attachBody must be the one process built
 * for that kind, because it is cast to that kind's type.
 */
package app.http.plugins

import app.collections.CollectionUtils
import app.functions.ActionFunction
import app.http.client.ClientPhases
import app.http.core.PipelineScope
import app.http.core.ScopeInterceptor
import app.http.engine.SendInterceptor
import app.http.pipeline.AfterRelation
import app.http.pipeline.BeforeRelation
import app.http.pipeline.PhaseContent
import app.http.response.ReceivePhases
import app.http.response.ResponsePhases
import app.http.util.AttributeKey
import app.phases.Phase
import app.relay.EventRelay
import java.nio.charset.Charset

/**
 * Kind selects the matching branch in all three methods: 0 body progress, 1 default request, 2
 * receive pipeline, 3 plain text, 4 request lifecycle, 5 retry, 6 send, and anything else user
 * agent. The primary constructor does no range check, so kind 9 behaves like 7.
 */
class PluginFactory(var kind: Int)  : ClientPlugin {

    // Any kind outside 1..7 falls back to 0
    constructor(kind: Int, overloadMarker: Int) : this(if (kind in 1..7) kind else 0)

    override fun process(block: ActionFunction): Any {
        when (kind) {
            // Kinds 0 and 4 ignore the block, and kind 1 hands it to the plugin without invoking
            // it here.
            0 -> return BodyProgressPlugin()
            1 -> return DefaultRequestPlugin(block)
            2 -> {
                val state = PipelineState()
                block.invoke(state)
                // Read after the block has run, so the plugin receives whatever the block added to
                // the state.
                val interceptors = CollectionUtils.toList(state.interceptors)
                val phases = CollectionUtils.toList(state.phases)
                val enabled = state.enabled
                return ReceivePipelinePlugin(interceptors, phases, enabled)
            }
            4 -> return RequestLifecycleHolder()
            5 -> {
                val builder = ClientConfigBuilder()
                block.invoke(builder)
                return RetryPlugin(builder)
            }
            6 -> {
                val builder = androidx.datastore.preferences.protobuf.h_2()
                block.invoke(builder)
                // Only the builder's b value reaches HttpSendConfig.
                return HttpSendConfig(builder.b)
            }
            3 -> {
                val relay = EventRelay(16)
                block.invoke(relay)
                // Each cast throws if the block left that field null or of another type, so no
                // plugin is built in that case.
                val target = relay.target as Set<*>
                val listener = relay.listener as Map<*, *>
                val tracker = relay.tracker as Charset
                val helper = relay.helper as Charset
                return PlainTextPlugin(target, listener, tracker, helper)
            }
            else -> {
                val config = UserAgentConfig()
                block.invoke(config)
                return UserAgentPlugin(config.userAgent)
            }
        }
    }

    override fun attachBody(plugin: Any, scope: PipelineScope) {
        val transformPhase = ClientPhases.transformPhase
        val beforePhase = ClientPhases.beforePhase
        when (kind) {
            0 -> {
                val key = Phase("ObservableContent")
                val requestPipeline = scope.requestPipeline
                // The hasPhase check keeps a repeated install from adding the phase twice. The
                // interceptors at the end are still registered on every call.
                if (!requestPipeline.hasPhase(key)) {
                    var index = requestPipeline.findPhaseIndex(transformPhase)
                    if (index == -1) {
                        // Fails when the request pipeline has no transform phase to anchor to.
                        throw androidx.concurrent.futures.c_2("Phase $transformPhase was not registered for this pipeline")
                    }
                    var position = index + 1
                    val phases = requestPipeline.phases
                    val lastIndex = kotlin.jvm.internal.m_2.V(phases)
                    // Place the new phase after every phase already inserted after the reference phase
                    if (position <= lastIndex) {
                        while (true) {
                            val content = phases[position] as? PhaseContent ?: break
                            val relation = content.relation ?: break
                            val after = relation as? AfterRelation
                            if (after != null) {
                                val reference = after.reference
                                if (reference != null && reference == transformPhase) {
                                    index = position
                                }
                            }
                            if (position == lastIndex) {
                                break
                            }
                            position++
                        }
                    }
                    // Records its relation as after the transform phase, which is the same
                    // relation the scan above looks for.
                    phases.add(index + 1, PhaseContent(key, AfterRelation(transformPhase)))
                }
                // ObservableContent mode 0 goes on the request side, and mode 1 goes on the
                // response receive phase.
                requestPipeline.intercept(key, ObservableContent(0, null))
                scope.responsePipeline.intercept(ResponsePhases.receivePhase, ObservableContent(1, null))
                return
            }
            1 -> {
                val defaultRequest = plugin as DefaultRequestPlugin
                scope.requestPipeline.intercept(beforePhase, RequestInterceptor(defaultRequest, null, 0))
                return
            }
            3 -> {
                val plainText = plugin as PlainTextPlugin
                scope.requestPipeline.intercept(transformPhase, PlainTextInterceptor(plainText, null, 0))
                scope.receivePipeline.intercept(ReceivePhases.transformPhase, PlainTextInterceptor(plainText, null, 1))
                return
            }
            2 -> {
                val receivePlugin = plugin as ReceivePipelinePlugin
                // The same plugin gets three interceptors, told apart by the last argument: 0 on
                // the request before phase, 1 on BeforeReceive, and 2 in the send interceptor
                // list.
                scope.requestPipeline.intercept(beforePhase, ReceivePipelineInterceptor(receivePlugin, null, 0))
                val beforeReceive = Phase("BeforeReceive")
                val reference = ReceivePhases.registry.receivePhase()
                val receivePipeline = scope.receivePipeline
                if (!receivePipeline.hasPhase(beforeReceive)) {
                    val index = receivePipeline.findPhaseIndex(reference)
                    if (index == -1) {
                        throw androidx.concurrent.futures.c_2("Phase $reference was not registered for this pipeline")
                    }
                    // Inserted at the reference phase's own index, which places BeforeReceive
                    // directly ahead of it.
                    receivePipeline.phases.add(index, PhaseContent(beforeReceive, BeforeRelation(reference)))
                }
                receivePipeline.intercept(beforeReceive, ReceivePipelineInterceptor(receivePlugin, null, 1))
                // Kinds 2 and 5 cast this result to HttpSendConfig, so the cast throws if the
                // scope resolves it to another type.
                val sendConfig = PluginAccess.requirePlugin(scope) as HttpSendConfig
                sendConfig.interceptors.add(ReceivePipelineInterceptor(receivePlugin, null, 2))
                return
            }
            4 -> {
                // Ignores plugin and intercepts with a ScopeInterceptor built from the scope
                // itself.
                scope.requestPipeline.intercept(beforePhase, ScopeInterceptor(scope, null, 1))
                return
            }
            5 -> {
                val retryPlugin = plugin as RetryPlugin
                val sendConfig = PluginAccess.requirePlugin(scope) as HttpSendConfig
                sendConfig.interceptors.add(RetryInterceptor(retryPlugin, scope, null))
                return
            }
            6 -> {
                val sendConfig = plugin as HttpSendConfig
                // The interceptors list that kinds 2 and 5 append to belongs to this config, which
                // hooks into the request pipeline's send phase.
                scope.requestPipeline.intercept(ClientPhases.sendPhase, SendInterceptor(sendConfig, scope, null, 3))
                return
            }
            else -> {
                val userAgent = plugin as UserAgentPlugin
                // Reuses RequestInterceptor from kind 1, told apart by the last argument 1.
                scope.requestPipeline.intercept(ClientPhases.headersPhase, RequestInterceptor(userAgent, null, 1))
                return
            }
        }
    }

    /**
     * Returns the key for the same kind whose plugin type process builds.
     */
    override fun getKey(): AttributeKey<Any> {
        return when(kind) {
            0 -> BodyProgressPlugin.bodyProgressKey
            1 -> DefaultRequestPlugin.key
            2 -> ReceivePipelinePlugin.key
            3 -> PlainTextPlugin.key
            4 -> RequestLifecycleHolder.key
            5 -> RetryPlugin.key
            6 -> HttpSendConfig.key
            else -> UserAgentPlugin.attributeKey
        }
    }
}
