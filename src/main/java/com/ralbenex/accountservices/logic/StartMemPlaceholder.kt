package com.ralbenex.accountservices.logic

import androidx.activity.ComponentActivity

// Placeholder until the member page (issue 8: MemKt.kt's startMemAfterLogin) is in the build; delete
// this file then. The member page itself is not here, so it opens nothing.
fun ComponentActivity.startMemAfterLogin(fromSourcePage: String) {}
