/*
 * Gives Gson the generic map-of-lists type that parseJson deserializes into.
 */
package com.example.pedometer.adsByIkem.dortalorRemoteWork

import com.google.gson.reflect.TypeToken

class ScreenConfigMapType : TypeToken<Map<String, List<ScreenConfig>>>()
