package tasks;

/**
 * Passed along with a continuation; Task takes it and asks nothing of it.
 */
public class CancellationToken {
}
