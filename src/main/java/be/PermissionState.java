/*
 * The states a permission can be in, from granted to prompting with a rationale.
 */
package be;

public enum PermissionState {
    GRANTED,
    DENIED,
    PROMPT,
    PROMPT_WITH_RATIONALE
}
