package app.cache

/**
 * Runs start-up steps one after another; a step answering false stops the chain and runs
 * [onDeniedCallback].
 */
class StartupSteps(val tag: Any?) {
    interface Step {
        suspend fun run(): Boolean
    }

    /**
     * Steps run in the order they were added.
     */
    private val steps = ArrayList<Step>()
    var onDeniedCallback: Runnable? = null

    fun add(step: Step) {
        steps.add(step)
    }

    suspend fun runAll() {
        for (step in steps) {
            // Steps after a denying one never run. With no steps, or none denying,
            // onDeniedCallback never runs.
            if (!step.run()) {
                onDeniedCallback?.run()
                return
            }
        }
    }
}
