package dk.daltafen.util.prompt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ConsoleReader {
    
    // One reader for all calls, so lines it has buffered ahead reach the next call.
    private BufferedReader consoleInput = new BufferedReader( new InputStreamReader(System.in) );
    
    /**
     * Sender ledetekst til brugeren på System.out, og afslutter med en '\n'
     */
    
    public void sendPrompt( String prompt ) {
        sendText( prompt + "\n" );
    }
    
    public void sendText( String text ) {
        System.out.print( text );
        System.out.flush();
    }
    
    public String getInput( String prompt ) {
        System.out.print( prompt + ": " );
        System.out.flush();
        
        return this.readInput();
    }
    
    public int getUserNumber ( String title, String prompt ) {
        
        // The title must not be null. An empty title prints no heading line.
        if ( title.length() > 0 ) {
            this.sendPrompt( title );
        }
        
        String optionText = this.getInput( prompt );
        
        // -1 is returned both for unparsable input (empty, null or non-numeric) and for a typed
        // "-1".
        int option = -1;
        try {
            option = Integer.parseInt( optionText );
        } catch ( Exception e ) {
            System.out.println( "Unrecognized option." );
        }
        
        return option;
    }
    
    /**
     * Læser data fra konsol (normalt tastatur)
     */
    
    private String readInput() {
        String userEntry = "";
        
        try {
            // readLine returns null at end of input, and that null is passed on to the caller.
            userEntry = consoleInput.readLine();
        } catch ( IOException e ) {
            userEntry="";
        }
        
        return userEntry;
    }
}
