package com.belmevan.jeutest;

/**
 * This is HelloWorld!
 */
public class Main 
{
    /**
     * Prints a fixed greeting; its arguments are ignored.
     */
    public static void main( String[] args ){
        System.out.println( "Hello world!" );
    }
}
