package taskqueue

/** A named queue that [Task]s are assigned to. */
class TaskQueue(val name: String)
