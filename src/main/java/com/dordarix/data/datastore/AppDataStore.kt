package com.dordarix.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one preferences DataStore: UserManager keeps the session, settings and daily-log
 * preferences in it, ThemeManager the app theme. The delegate keeps a single instance per process.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "su_preferences")
