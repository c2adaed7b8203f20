/*
 * Acts as a no-argument function whose result is chosen by kind, which is fixed at construction
 * together with target. invoke() switches on kind. It either computes the value itself (view
 * bindings, coroutine contexts, serial descriptors or stored values) or routes the call to
 * perform(), buildFlow() or createHelper(). Those helpers switch on kind again, so a routed kind
 * is handled there only if the helper has a branch for it; otherwise it runs that helper's else
 * branch. Since target and kind never change, every call on one instance takes the same path.
 */
package app.dispatch2

import adscreens.AdContainerFragment
import adscreens.FullScreenAdFragment

import android.text.TextUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelStoreOwner

import callbacks.SwitchedCallback

import collections.ListOps

import com.example.pedometer.MyApplication
import com.example.pedometer.ui.fragments.onboarding.LanguageFragment
import com.example.pedometer.ui.fragments.onboarding.OnboardingTwoFragment
import com.google.android.material.button.MaterialButton
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ortb.model.b0_2
import com.moloco.sdk.internal.services.k_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.t1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j_2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

import core.IntValue
import core.LazyValue

import coroutines.ContextName
import coroutines.ScopeJob

import databinding.AdContainerBinding
import databinding.FullScreenAdBinding
import databinding.OnboardingTwoBinding
import databinding.WaterChallengeStartBinding

import factories.ApplicationFactory
import factories.ContextFactory

import flows.CombinedFlow
import flows.ReadableStateFlow

import handlers.HandlerLambdas

import holders.ValueHolder

import indicatortasks.IndicatorTask

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import kotlinx.serialization.descriptors.SerialDescriptor

import providers.ProviderSource

import scopes.NamedScope

import serialdescriptors.BuiltSerialDescriptor
import serialdescriptors.ContextAwareDescriptor
import serialdescriptors.PolymorphicOpenKind

import serialization.PolymorphicTypeSerializer

import setup.SetupFragment

import sharing.SharingDefaults

import state.ObservableState

import strings.BuilderLambdas
import strings.StringChecks

import utils.CoroutineUtils

import views.ViewLookup

import waterchallenge.WaterChallengeScreen

/**
 * The kinds of the merged no-argument function SwitchedFunction other than 8 and 9 (ad renderers,
 * serialization, onboarding, water challenge and ad screens). Nothing builds SwitchedFunction with
 * these kinds. Each kind
 * casts target to its own type, so a target that does not match its kind fails with
 * ClassCastException when invoked.
 */
class SwitchedFunctionKinds(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0),
    Function0<Any?> {
    /**
     * Shared side-effect body for the Unit-returning kinds. Its else branch serves every kind
     * other than 11, 16, 18 and 19, which covers kind 21.
     */
    fun perform() {
        // Each branch casts target before touching any field, so a wrong target throws
        // ClassCastException with no state changed.
        when (kind) {
            11 -> {
                // The property is read again on every call, so a change to it takes effect the
                // next time this kind runs.
                val thisRef = target as com.moloco.sdk.internal.b_2
                // Logging is enabled through the "debug.moloco.enable_logs" system property
                val value =
                    try {
                        // The property is read by reflection because android.os.SystemProperties
                        // is not in the public SDK. Any failure (class missing, method missing,
                        // bad cast) falls to the outer catch and yields null.
                        val str =
                            Class
                                .forName("android.os.SystemProperties")
                                .getMethod("get", String::class.java)
                                .invoke(null, "debug.moloco.enable_logs") as String
                        try {
                            // An empty property value becomes null, so it is treated the same as
                            // an unset one.
                            if (TextUtils.isEmpty(str)) null else str
                        } catch (_: Exception) {
                            // Reached only if the emptiness check itself throws; the raw property
                            // text is then kept as it is.
                            str
                        }
                    } catch (_: Exception) {
                        null
                    }
                // parseBoolean returns false for null and for any text other than "true" (case
                // ignored), so logging stays off unless the property is exactly true.
                thisRef.a = java.lang.Boolean.parseBoolean(value)
            }

            16 -> {
                val stream = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2
                // All three references are cleared together. Code that reads any of them after
                // this runs must allow for null.
                stream.c = null
                stream.d = null
                stream.e = null
            }

            18 -> {
                val adShowListener =
                    (target as r1_2)
                        .adShowListener
                // The listener is optional. With none set, this kind does nothing.
                if (adShowListener != null) {
                    // The listener is read once into a local, so the call goes to the same
                    // instance that passed the null check.
                    adShowListener.a()
                }
            }

            19 -> {
                // Same pattern as kind 18, with t1_2's field j as the optional listener. When j is
                // null, nothing runs.
                val listener = (target as t1_2).j
                if (listener != null) {
                    listener.a()
                }
            }

            else -> {
                val controller = target as h_2
                // The current value of i is passed to j before the state changes to b_2.a, so j
                // sees the value from before the transition.
                controller.j.a(controller.i)
                // This runs after j.a, so the state changes to b_2.a only if j.a returns normally.
                // If j.a throws, the state stays as it was.
                controller.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.b_2.a)
            }
        }
    }

    /**
     * Both branches combine a state with a shared value through a j_2 transform and make it a
     * state flow in the owner's scope. The j_2 argument (1 or 2) picks the transform for each
     * owner type. Every kind other than 14, which includes 15, takes the else branch.
     */
    fun buildFlow(): ReadableStateFlow {
        val startPolicy = SharingDefaults.start
        when (kind) {
            14 -> {
                val renderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2
                val rendererState = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2.c(renderer)
                val shared = renderer.m.g
                // A new j_2 is created on each call, so flows built by separate calls share no
                // transform instance.
                val transform = j_2(1, null)
                // The flow lives in renderer.scope, so it stops collecting when that scope is
                // cancelled.
                return CoroutineUtils.toStateFlow(CombinedFlow(rendererState, shared, transform), renderer.scope, startPolicy, false)
            }

            else -> {
                val owner = target as j0_2
                val ownerState = owner.i
                val shared = owner.g.g
                val transform = j_2(2, null)
                // owner.f takes the place that renderer.scope has in the branch above, and the
                // last two arguments are the same in both branches.
                return CoroutineUtils.toStateFlow(CombinedFlow(ownerState, shared, transform), owner.f, startPolicy, false)
            }
        }
    }

    /**
     * Kind 2 expects a SetupFragment and every other kind expects a LanguageFragment.
     * requireContext() throws if the fragment is not attached.
     */
    fun createHelper(): ContextFactory {
        // Both branches wrap the fragment's context in a new ContextFactory. They differ only in
        // the fragment type that target must have.
        when (kind) {
            2 -> {
                val applicationContext =
                    (target as SetupFragment)
                        .requireContext()
                return ContextFactory(applicationContext)
            }

            else -> {
                val applicationContext2 =
                    (target as LanguageFragment).requireContext()
                return ContextFactory(applicationContext2)
            }
        }
    }

    /**
     * Kinds 11, 16, 18, 19 and 21 run a side effect through perform() and return Unit; kinds 2 and
     * 5 go through createHelper(); kinds 14 and 15 go through buildFlow(). Every other kind
     * returns a value computed here.
     */
    override fun invoke(): Any? {
        when (kind) {
            // A new ApplicationFactory is built on each call, and target must be the MyApplication
            // instance.
            0 ->
                return ApplicationFactory(target as MyApplication)

            // Needs a WaterChallengeScreen target, whose layoutInflater does the inflation.
            1 -> {
                // Inflated with a null parent and attachToRoot false, so the caller must attach
                // the root view. Each required child is looked up below, and the first one missing
                // throws an NPE that names the resource id.
                val layoutInflaterInvoke = (target as WaterChallengeScreen).layoutInflater.inflate(
                    R.layout.water_challenge_start_layout,
                    null,
                    false
                )
                // Because as T? lets only null through, a view that exists with another type
                // throws ClassCastException here instead of the NullPointerException below.
                val addBtnBmiValuesSheet = ViewLookup.findChildViewById(R.id.add_btn_bmi_values_sheet, layoutInflaterInvoke)
                // The checks run in the order written, so when several views are missing, the
                // exception names the first one checked.
                val materialButton = addBtnBmiValuesSheet as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.add_btn_bmi_values_sheet))

                val cancelBtnBmiValuesSheet =
                    ViewLookup.findChildViewById(R.id.cancel_btn_bmi_values_sheet, layoutInflaterInvoke)
                val materialButton2 = cancelBtnBmiValuesSheet as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.cancel_btn_bmi_values_sheet))

                val capacityTxt = ViewLookup.findChildViewById(R.id.capacity_txt, layoutInflaterInvoke)
                val textView = capacityTxt as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.capacity_txt))

                val capacityUnitTxt = ViewLookup.findChildViewById(R.id.capacity_unit_txt, layoutInflaterInvoke)
                val textView2 = capacityUnitTxt as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.capacity_unit_txt))

                val capacityValETxt = ViewLookup.findChildViewById(R.id.capacity_val_e_txt, layoutInflaterInvoke)
                val editText = capacityValETxt as EditText?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.capacity_val_e_txt))

                val challengesBack = ViewLookup.findChildViewById(R.id.challenges_back, layoutInflaterInvoke)
                val imageView = challengesBack as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.challenges_back))

                // This lookup only checks that the view exists. The binding does not keep it, but
                // the layout must still contain it.
                ViewLookup.findChildViewById(R.id.change_weight_cl_bmi_values_sheet, layoutInflaterInvoke) as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.change_weight_cl_bmi_values_sheet))

                val cupCapacityClBmiValuesSheet =
                    ViewLookup.findChildViewById(R.id.cup_capacity_cl_bmi_values_sheet, layoutInflaterInvoke)
                val constraintLayout2 = cupCapacityClBmiValuesSheet as ConstraintLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.cup_capacity_cl_bmi_values_sheet))

                val editCapacityImg = ViewLookup.findChildViewById(R.id.edit_capacity_img, layoutInflaterInvoke)
                val imageView2 = editCapacityImg as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.edit_capacity_img))

                val goalTxt = ViewLookup.findChildViewById(R.id.goal_txt, layoutInflaterInvoke)
                val textView3 = goalTxt as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.goal_txt))

                val kgBtnBmiValues = ViewLookup.findChildViewById(R.id.kg_btn_bmi_values, layoutInflaterInvoke)
                val checkBox = kgBtnBmiValues as CheckBox?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.kg_btn_bmi_values))

                val mlBtnBmiValues = ViewLookup.findChildViewById(R.id.ml_btn_bmi_values, layoutInflaterInvoke)
                val checkBox2 = mlBtnBmiValues as CheckBox?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.ml_btn_bmi_values))

                val unitsTxt = ViewLookup.findChildViewById(R.id.units_txt, layoutInflaterInvoke)
                val textView4 = unitsTxt as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.units_txt))

                ViewLookup.findChildViewById(R.id.water_challenge_toolbar, layoutInflaterInvoke) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.water_challenge_toolbar))

                val waterImg = ViewLookup.findChildViewById(R.id.water_img, layoutInflaterInvoke)
                val imageView3 = waterImg as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.water_img))

                val wcText = ViewLookup.findChildViewById(R.id.wc_text, layoutInflaterInvoke)
                val textView5 = wcText as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.wc_text))

                val weightUnitTxt = ViewLookup.findChildViewById(R.id.weight_unit_txt, layoutInflaterInvoke)
                val textView6 = weightUnitTxt as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.weight_unit_txt))

                val weightValETxt = ViewLookup.findChildViewById(R.id.weight_val_e_txt, layoutInflaterInvoke)
                // The cast is to TextView, despite the constraintLayout3 name.
                val constraintLayout3 = weightValETxt as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke.resources.getResourceName(R.id.weight_val_e_txt))

                // The argument order must match the WaterChallengeStartBinding constructor. Some
                // views checked above are checked only and not passed.
                return WaterChallengeStartBinding(
                    layoutInflaterInvoke as ConstraintLayout,
                    materialButton,
                    materialButton2,
                    textView2,
                    editText,
                    imageView,
                    imageView2,
                    checkBox,
                    checkBox2,
                    textView6,
                    constraintLayout3
                )
            }

            2 -> {
                // Routed to createHelper, whose kind 2 branch expects a SetupFragment target.
                return createHelper()
            }

            3 -> {
                // Inflated the same way as kind 1, with a null parent and attachToRoot false, but
                // from the FullScreenAdFragment's inflater.
                val layoutInflaterInvoke2 = (target as FullScreenAdFragment).layoutInflater.inflate(
                    R.layout.fragment_full_screen_ad,
                    null,
                    false
                )
                val containerAds = ViewLookup.findChildViewById(R.id.containerAds, layoutInflaterInvoke2)
                // The ad container is required to exist, but the binding stores only the root.
                val ikmWidgetAdView = containerAds as IkmWidgetAdView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke2.resources.getResourceName(R.id.containerAds))
                // The root must be a ConstraintLayout, or this cast throws even after the
                // container check has passed.
                return FullScreenAdBinding(layoutInflaterInvoke2 as ConstraintLayout)
            }

            4 -> {
                // This kind leaves the inflation to AdContainerBinding.inflate and gives it only
                // the AdContainerFragment's inflater.
                return AdContainerBinding.inflate((target as AdContainerFragment).layoutInflater)
            }

            5 -> {
                // Routed to createHelper, which takes its else branch for kind 5 and expects a
                // LanguageFragment target.
                return createHelper()
            }

            6 -> {
                // Reading value forces the lazy owner. This kind therefore must not run before
                // that owner can be built.
                return ((target as LazyValue).value as ViewModelStoreOwner).viewModelStore
            }

            7 -> {
                val layoutInflaterInvoke3 =
                    (target as OnboardingTwoFragment).layoutInflater.inflate(
                        R.layout.fragment_onboarding_two,
                        null,
                        false
                    )

                // Every lookup in this kind must succeed even though only next_tv is kept.
                // Removing any of these views from fragment_onboarding_two makes this kind throw.
                val checkboxBmi = ViewLookup.findChildViewById(R.id.checkbox_bmi, layoutInflaterInvoke3)
                val checkBox3 = checkboxBmi as CheckBox?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke3.resources.getResourceName(R.id.checkbox_bmi))

                val checkboxBp = ViewLookup.findChildViewById(R.id.checkbox_bp, layoutInflaterInvoke3)
                val checkBox4 = checkboxBp as CheckBox?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke3.resources.getResourceName(R.id.checkbox_bp))

                val checkboxCalories = ViewLookup.findChildViewById(R.id.checkbox_calories, layoutInflaterInvoke3)
                val checkBox5 = checkboxCalories as CheckBox?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke3.resources.getResourceName(R.id.checkbox_calories))

                val checkboxSteps = ViewLookup.findChildViewById(R.id.checkbox_steps, layoutInflaterInvoke3)
                val checkBox6 = checkboxSteps as CheckBox?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke3.resources.getResourceName(R.id.checkbox_steps))

                val checkboxSugar = ViewLookup.findChildViewById(R.id.checkbox_sugar, layoutInflaterInvoke3)
                val checkBox7 = checkboxSugar as CheckBox?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke3.resources.getResourceName(R.id.checkbox_sugar))

                val checkboxWeight = ViewLookup.findChildViewById(R.id.checkbox_weight, layoutInflaterInvoke3)
                val checkBox8 = checkboxWeight as CheckBox?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke3.resources.getResourceName(R.id.checkbox_weight))

                val featuresDesc = ViewLookup.findChildViewById(R.id.features_desc, layoutInflaterInvoke3)
                val textView7 = featuresDesc as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke3.resources.getResourceName(R.id.features_desc))

                val guideline = ViewLookup.findChildViewById(R.id.guideline, layoutInflaterInvoke3)
                val guideline2 = guideline as Guideline?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke3.resources.getResourceName(R.id.guideline))

                val ivSecondOnboarding = ViewLookup.findChildViewById(R.id.ivSecondOnboarding, layoutInflaterInvoke3)
                val imageView4 = ivSecondOnboarding as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke3.resources.getResourceName(R.id.ivSecondOnboarding))

                val nextTv = ViewLookup.findChildViewById(R.id.next_tv, layoutInflaterInvoke3)
                val textView8 = nextTv as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke3.resources.getResourceName(R.id.next_tv))

                ViewLookup.findChildViewById(R.id.tvSecondOnboarding, layoutInflaterInvoke3) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + layoutInflaterInvoke3.resources.getResourceName(R.id.tvSecondOnboarding))

                // Of all the views checked, only next_tv is stored together with the root.
                return OnboardingTwoBinding(layoutInflaterInvoke3 as ConstraintLayout, textView8)
            }

            10 -> {
                // Builds a new SwitchedCallback of kind 2 around the ProviderSource on every call.
                return SwitchedCallback(target as ProviderSource, 2)
            }

            11 -> {
                perform()
                return Unit
            }

            12 -> {
                // publisher.m is read once into a local, so the null check and the extraction both
                // see the same response.
                val publisher = target as com.moloco.sdk.internal.publisher.f_2

                // Returns null when there is no response, when the query parameters cannot be
                // extracted, or when they carry no details.
                var response = publisher.m
                // result stays null unless every step yields a value. For example, extracted
                // params whose d is set but whose d.c is null still give null.
                var result: b0_2? = null
                if (response != null) {
                    val extractQueryParams =
                        com.moloco.sdk.internal.publisher.f_2.a(publisher, response)
                    if (extractQueryParams != null) {
                        val details = extractQueryParams.d
                        if (details != null) {
                            result = details.c
                        }
                    }
                }
                return result
            }

            13 -> {
                val deviceInfo = target as k_2
                // The value comes from a resource qualifier, so it follows the device
                // configuration in use when this is called.
                return deviceInfo.a.getResources().getBoolean(R.bool.isTablet)
            }

            14 -> {
                return buildFlow()
            }

            15 -> {
                return buildFlow()
            }

            16 -> {
                perform()
                return Unit
            }

            17 -> {
                // For example, a = [x], b = [], c = [y] and d = [z] give [x, y, z].
                val nativeAd = target as e0_2
                // Concatenates a, b, c and d in that order, so items from a come first.
                return ListOps.plus(ListOps.plus(ListOps.plus(nativeAd.a, nativeAd.b), nativeAd.c), nativeAd.d)
            }

            18 -> {
                perform()
                return Unit
            }

            19 -> {
                perform()
                return Unit
            }

            20 -> {
                // Both casts must hold: target must be an ObservableState and its value an
                // IntValue, or ClassCastException is thrown.
                val current = ((target as ObservableState).value as IntValue).value
                // Wraps the current value in a new IntValue instead of returning the stored
                // instance.
                return IntValue(current)
            }

            21 -> {
                perform()
                return Unit
            }

            22 -> {
                // System.getProperty can throw SecurityException, which this catch handles like
                // any other Exception.
                try {
                    // Returns the http.agent system property only when it is non-blank. When it is
                    // null or blank, or when reading it throws (the error is logged), the result
                    // is the empty string.
                    val finalUserAgent = System.getProperty("http.agent")
                    if (finalUserAgent != null && !StringChecks.isBlank(finalUserAgent)) {
                        return finalUserAgent
                    }
                } catch (e: Exception) {
                    // Only the exception's toString is logged, not its stack trace.
                    MolocoLogger.error("WebBrowserUserAgentService", e.toString())
                }
                return ""
            }

            23 -> {
                // A new IndicatorTask of kind 3 is posted on every call, so repeated calls queue
                // repeated tasks.
                val baseDotsIndicator =
                    target as BaseDotsIndicator
                // Posting delays the task until after the view's current layout pass, so it runs
                // on the UI thread later, not right away.
                baseDotsIndicator.post(IndicatorTask(baseDotsIndicator, 3))
                return Unit
            }

            24 -> {
                // A fresh ScopeJob(null) is created on every call, so each returned context has
                // its own job.
                val plus = CoroutineUtils.combine(ScopeJob(null), HandlerLambdas(8))
                // The cast comes after the combined context is built, so a target that is not a
                // NamedScope throws only after a ScopeJob has been created.
                val scope = target as NamedScope
                // Elements of the scope's context replace those with the same key in plus, because
                // the right-hand side of + wins.
                val plusCoroutineContext = plus.plus(scope.context)
                // The name is the scope name with "-context" added, for example "sync" becomes
                // "sync-context".
                val contextName = ContextName("${scope.name}-context")
                // The name is added last, so it replaces any element with the same key that the
                // scope's context brought in.
                return plusCoroutineContext.plus(contextName)
            }

            25 -> {
                val holder = target as ValueHolder
                // Reads holder.value at call time and caches nothing, so each invoke sees the
                // current value.
                return holder.value
            }

            26 -> {
                // Any reference-type array passes this cast, such as Array<String>, because the
                // JVM treats String[] as an Object[]. A primitive array such as IntArray throws
                // ClassCastException.
                val array = target as Array<Any?>
                return kotlin.jvm.internal.m_2.c0(array)
            }

            27 -> {
                // Returns target unchanged.
                return target
            }

            28 -> {
                // Every descriptor built here has the serial name
                // "kotlinx.serialization.Polymorphic". The serializer's baseClass, attached below,
                // is what differs between them.
                val serializer = target as PolymorphicTypeSerializer
                // Builds an open polymorphic descriptor with no type parameters. The builder
                // lambda receives the serializer to fill in its elements.
                val descriptor = kotlin.jvm.internal.m_2.u(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicOpenKind,
                    emptyArray<SerialDescriptor>(),
                    BuilderLambdas(serializer, 6)
                )
                // Ties the descriptor to the base class, so contextual lookup can resolve
                // subclasses.
                return ContextAwareDescriptor(descriptor, serializer.baseClass)
            }

            else -> {
                // Any kind without its own branch, such as 29 or -1, lands here and needs a
                // BuiltSerialDescriptor target.
                val descriptor = target as BuiltSerialDescriptor
                return kotlin.jvm.internal.m_2.X(descriptor, descriptor.typeParameterDescriptors)
            }
        }
    }
}
