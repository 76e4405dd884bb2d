package app.strategy.impl;

/**
 * User type 1 (super admin): every user action and every patrol and management action, the same rights as the
 * patrol account (110), so it shares CountStrategy's answers.
 */
public class NumericStrategy extends CountStrategy {
}
