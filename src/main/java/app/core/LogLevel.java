/*
 * Five level constants whose declaration order fixes their ordinals, LevelNone last.
 */
package app.core;

public enum LogLevel { LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone }
