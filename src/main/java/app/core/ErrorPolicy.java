/*
 * Defines two error-handling constants with no fields or behavior attached.
 */
package app.core;

public enum ErrorPolicy { OnErrorDiscard, OnErrorRecover }
