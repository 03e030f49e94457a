package model;

/**
 * An entry that a query is made for; the query keeps it beside its SQL text.
 */
public final class NamedEntry {
}
