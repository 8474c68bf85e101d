package com.google.firebase.ktx

/** Entry point of the Firebase extension properties (Firebase.crashlytics, Firebase.analytics). */
object Firebase
