package markers

/**
 * Marks the activities and fragments that the Application injects when they are created.
 */
interface Injectable
