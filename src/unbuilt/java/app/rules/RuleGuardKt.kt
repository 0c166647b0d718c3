/*
 * Evaluates values against rulesets through the shared RuleEngine.instance and either runs an
 * operation on a match or returns the Boolean result.
 */
package app.rules

import app.rules.engine.RuleEngine
import app.rules.ruleset.Ruleset

inline fun <T> T.runIfMatches(ruleset: Ruleset<T>, operation: () -> Unit) {
    if (RuleEngine.instance.evaluate(this, ruleset)) operation()
}

// Runs the operation only when every item satisfies its paired ruleset.
inline fun <T> runIfAllMatch(vararg itemAndRulesetPairs: Pair<T, Ruleset<T>>, operation: () -> Unit) {
    for (pair in itemAndRulesetPairs) {
        // Returns at the first failing pair and skips the later evaluations; with no pairs,
        // operation still runs.
        if (!RuleEngine.instance.evaluate(pair.first, pair.second)) return
    }
    operation()
}

fun <T> T.matches(ruleset: Ruleset<T>): Boolean = RuleEngine.instance.evaluate(this, ruleset)

fun <T> matchesAll(vararg itemAndRulesetPairs: Pair<T, Ruleset<T>>): Boolean {
    for (pair in itemAndRulesetPairs) {
        // This uses the same short-circuit, returning false on the first failure and true when
        // there are zero pairs.
        if (!RuleEngine.instance.evaluate(pair.first, pair.second)) return false
    }
    return true
}
