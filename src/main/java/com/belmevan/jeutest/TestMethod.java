package com.belmevan.jeutest;

/**
 * Declares no fields, constructors or methods of its own.
 */
public class TestMethod {
}
