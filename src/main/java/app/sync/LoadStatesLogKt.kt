/*
 * Formats a log message from the lambda, adds the mediator load states when given, then trims the
 * pipe margins.
 */
@file:RestrictTo(RestrictTo.Scope.LIBRARY)

package app.sync

import androidx.annotation.RestrictTo
import androidx.paging.LoadStates

public fun buildLogMessage(mediatorLoadStates: LoadStates?, log: () -> String): String =
    log().let {
      if (mediatorLoadStates != null) {
        "$it|   mediatorLoadStates: $mediatorLoadStates\n"
      } else {
        it
      }
    }.plus("|)").trimMargin()
