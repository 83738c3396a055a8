/*
 * Reads an amount due and an amount paid as whole kroner, then prints the change as counts of
 * notes and coins from 10000 kr down to 0.25 kr, largest first. Each step divides the remaining
 * change by one denomination, prints the whole count and keeps the remainder for the next step, so
 * the blocks must stay in descending order. Change above 10000 kr is refused, and separate
 * messages cover underpayment and exact payment.
 */
package dk.daltafen.util.prompt.test;

import dk.daltafen.util.prompt.ConsoleReader;

public class Beloeb {
    
    /* Programmet beregner udbetaling af en given difference i beløb - som
    stort set burde udbetales fra en bank.
    
    Alle indlæsninger sker i Dkr, og beregninger sker ligeledes i Dkr.
     */
    
    public static void main(String[] args){
        
        ConsoleReader console = new ConsoleReader();
        double atbetale;
        double betaler;
        
        // getUserNumber returns -1 when the text is not a whole number, so a bad entry here
        // becomes -1 and the change grows by one.
        atbetale = console.getUserNumber("Beløb","At betale");
        betaler = console.getUserNumber("Beløb","Du betaler");
        
        double rest = betaler - atbetale;
        
        // The test is strictly greater, so exactly 10000 kr still reaches the breakdown below.
        if ( rest > 10000.00 ) {
            System.out.println("Forklar kunden, at dette ikke er en bank!!!");
            System.out.println("Bed om en check på beløbet eller hæv via dankort !!!");
            
        } else {
            // In this branch rest is at most 10000, so this block only runs for exactly 10000 and
            // pays one note.
            if ( rest >= 10000 ) {
                int rest1 = (int) ( rest / 10000 );
                rest = rest % 10000;
                System.out.println("Udbetal antal 10000 kr.  : " + rest1);
            }
            
            // A negative change fails every >= test below, so no notes or coins are printed after
            // this message.
            if ( betaler<atbetale ) {
                System.out.println("Ring efter politiet, og anmeld en bedrager !!!");
            }
            
            if ( rest >= 1000 ) {
                int rest1 = (int) ( rest / 1000 );
                rest = rest % 1000;
                System.out.println("Udbetal antal 1000 kr.    : " + rest1);
            }
            // Example: paying 2000 for 1234 leaves 766, giving one each of 500, 200, 50, 10, 5 and
            // 1 kr with nothing left.
            if ( rest >= 500 ){
                int rest1 = (int) ( rest /  500);
                rest = rest %  500;
                System.out.println("Udbetal antal  500 kr.    : " + rest1);
            }
            if ( rest >= 200 ){
                int rest1 = (int) ( rest /  200);
                rest = rest %  200;
                System.out.println("Udbetal antal  200 kr.    : " + rest1);
            }
            if ( rest >= 100 ){
                int rest1 = (int) ( rest /  100);
                rest = rest %  100;
                System.out.println("Udbetal antal  100 kr.    : " + rest1);
            }
            if ( rest >=   50 ){
                int rest1 = (int) ( rest /  50);
                rest = rest %  50;
                System.out.println("Udbetal antal  50 kr.    : " + rest1);
            }
            if ( rest >=   20 ){
                int rest1 = (int) ( rest /  20);
                rest = rest %  20;
                System.out.println("Udbetal antal  20 kr.    : " + rest1);
            }
            if ( rest >=   10 ){
                int rest1 = (int) ( rest /  10);
                rest = rest %  10;
                System.out.println("Udbetal antal  10 kr.    : " + rest1);
            }
            if ( rest >=    5 ){
                int rest1 = (int) ( rest /   5);
                rest = rest %   5;
                System.out.println("Udbetal antal    5 kr.    : " + rest1);
            }
            if ( rest >=    2 ){
                int rest1 = (int) ( rest /   2);
                rest = rest %   2;
                System.out.println("Udbetal antal    2 kr.    : " + rest1);
            }
            if ( rest >=    1 ){
                int rest1 = (int) ( rest /   1);
                rest = rest %   1;
                System.out.println("Udbetal antal    1 kr.    : " + rest1);
            }
            if ( rest >=    0.50 ){
                int rest1 = (int) ( rest /   0.50);
                rest = rest %   0.50;
                System.out.println("Udbetal antal    0.50 kr. : " + rest1);
            }
            if ( rest >=    0.25 ){
                int rest1  = (int) ( rest /   0.25);
                rest = rest %   0.25;
                System.out.println("Udbetal antal    0.25 kr. : " + rest1);
            }
            
            // This compares the raw inputs, so zero change prints this message after every block
            // above was skipped.
            if ( ( atbetale-betaler)==0 ){
                System.out.println("Der er betalt med lige penge!!!: ");
            }
            // Prints any positive remainder below the smallest coin, narrowed to float for
            // display.
            if ( ( rest<0.25) && (rest>0) ) {
                float rest2 = (float)rest;
                System.out.print("Til rest - antal øre, der ikke kan udbetales i Dkr: "+ rest2);
                System.out.println(" Øre");
            }
            
            
            
        }
    }
}
