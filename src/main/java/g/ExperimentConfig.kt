package g

/**
 * The experiment the install takes part in: [group] is its variant ("control", "test", "test2" or
 * "test3"), or null when none is known. The search layout sizes are chosen from it.
 */
class ExperimentConfig(@JvmField val group: String?)
