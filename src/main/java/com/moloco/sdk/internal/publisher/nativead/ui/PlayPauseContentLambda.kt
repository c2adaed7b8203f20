/*
 * A composable lambda value supplies a play/pause control for use inside a Box. It receives the
 * playback state and a click handler, places a white icon button 4 dp in from the bottom-start
 * corner, and crossfades between the two drawables whenever isPlaying changes.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import controls.IconControlButton

/**
 * The BoxScope receiver is needed because align is only available inside a Box's content scope.
 */
val PlayPauseContentLambda: @Composable BoxScope.(isPlaying: Boolean, onClick: () -> Unit) -> Unit =
    { isPlaying, onClick ->
        Crossfade(
            targetState = isPlaying,
            modifier = Modifier.align(Alignment.BottomStart).padding(4.dp),
        ) { playing ->
            IconControlButton(
                painter = painterResource(
                    if (playing) R.drawable.moloco_twotone_pause_24 else R.drawable.moloco_twotone_play_arrow_24,
                ),
                onClick = onClick,
                contentDescription = "play/pause",
                tint = Color.White,
            )
        }
    }
