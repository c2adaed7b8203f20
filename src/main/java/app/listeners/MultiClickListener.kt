/*
 * Handles a click that carries four untyped values whose meaning depends on the action number.
 * Action 0 copies the player's K() value into an h_2, sets it from the group and the chosen track,
 * applies the result through Y, updates a label and closes the popup. Action 1 calls i or h on an
 * IkmASideLock. Other actions delegate to io.bidmachine.media3.ui.t_2.a.
 */
package app.listeners

import android.view.View
import com.google.common.collect.ImmutableList
import com.dortalor.android.sdk.activity.IkmASideLock
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.TrackGroup
import i4.j0_2
import kotlin.jvm.internal.d0_2
import kotlin.jvm.internal.Ref
import q4.h_2
import q4.i_2
import z3.c1_2
import z3.d1_2
import z3.g_2
import z3.t0_2

class MultiClickListener(
    val owner: Any,
    val player: Any,
    val trackGroup : Any,
    val selection: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val playerSettings = owner as PlayerSettingsHolder
                val currentPlayer = player as t0_2
                val group = trackGroup as c1_2
                val trackInfo = selection as GetBackupAdContinuation

                val basePlayer = currentPlayer as g_2
                // When d(29) returns false, the whole branch is skipped, including the label
                // update and the dismiss, so the popup stays open.
                if (basePlayer.d(29)) {
                    val exoPlayer = basePlayer as j0_2
                    val params = exoPlayer.K()
                    val builder = h_2(params)
                    builder.e(d1_2(group, ImmutableList.of(trackInfo.trackIndex)))
                    builder.g(trackInfo.group.c.d)
                    exoPlayer.Y(i_2(builder))

                    // The owner must implement both PlayerSettingsHolder and
                    // FindOpenDetailContinuation; otherwise this cast throws after the new
                    // parameters were already applied.
                    val adapter = playerSettings as FindOpenDetailContinuation
                    // Only adapterType 0 writes the label into slot 1; other types leave the
                    // displayed text unchanged.
                    when (adapter.adapterType) {
                        0 -> {
                            adapter.playerView.h.j[1] = trackInfo.label
                        }

                        else -> Unit
                    }


                    playerSettings.controlView.m.dismiss()
                }

            }

            1 -> {
                // The constructor slots are reused here: owner holds the flag, player the lock,
                // and trackGroup and selection the ObjectRef cells holding a Class and a String.
                val isSupportVideoBefore26 = owner as d0_2
                val locker = player as IkmASideLock
                val targetActivity = trackGroup as Ref.ObjectRef<*>
                val paramName = selection as Ref.ObjectRef<*>

                // Both calls receive the same two values in opposite argument order; the flag in b
                // picks which call runs.
                if (isSupportVideoBefore26.b) {
                    locker.i(
                        targetActivity.element as Class<*>,
                        paramName.element as String
                    )
                } else {
                    locker.h(
                        paramName.element as String,
                        targetActivity.element as Class<*>
                    )
                }
            }


            else -> io.bidmachine.media3.ui.t_2.a(
                owner as io.bidmachine.media3.ui.t_2,
                player as Player,
                trackGroup as TrackGroup,
                selection as io.bidmachine.media3.ui.s_2,
                view
            )
        }
    }
}
