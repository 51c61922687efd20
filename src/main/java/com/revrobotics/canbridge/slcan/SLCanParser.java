package com.revrobotics.canbridge.slcan;

import com.revrobotics.canbridge.CanMessage;

/**
 * Encodes and decodes messages to and from the bridge.
 */
public class SLCanParser {

  static CanMessage parseSLCanMessageOrNull(String message){
    // Adapters may send "\n" around frames; only the first one is stripped before the command
    // letter is checked.
    message = message.replaceFirst("\n", "");
    if(!message.startsWith("T")){
      return null;
    }
    try {
      // Only extended-ID frames ('T' with 8 hex digits) are parsed; standard 't' frames and remote
      // frames return null.
      String idString = message.substring(1, 9);
      char lengthChar = message.charAt(9);
      int length = getLength(lengthChar);
      // A frame shorter than its header or declared length is not a frame, and gives null.
      String dataString = message.substring(10, 10 + 2*length);

      int id = Integer.parseInt(idString, 16);
      byte[] data = parseData(dataString);
  
      return CanMessage.createClassic(id, data);
    } catch(NumberFormatException | IndexOutOfBoundsException e){
      return null;
    }
  }

  /**
   * Gets the length of a message from the length character.
   * @param lengthChar the length character
   * @return the length
   */
  private static int getLength(char lengthChar){
    // '1' -> 1 and so on
    return lengthChar - 48;
  }

  /**
   * Parses CAN message data from a string of hex to bytes.
   * @param dataString the hex data
   * @return the parsed CAN message data
   */
  private static byte[] parseData(String dataString) {
    byte[] result = new byte[dataString.length()/2];
    for(int i = 0; i < dataString.length(); i+=2){
      String byteString = dataString.substring(i, i + 2);
      result[i/2] = (byte)(Integer.parseInt(byteString, 16));
    }
    return result;
  }

  /**
   * Encodes a CAN message as a string (follows standard slcan/lawicel formatting).
   * @param canMessage the canMessage to encode
   * @return an encoded CAN message to send over serial
   */
  static String encodeCanMessage(CanMessage canMessage){
    char command = canMessage.isRtr() ? 'R' : 'T';

    // Always eight hex digits, matching the extended-ID 'T'/'R' format; 0x1A becomes "0000001a".
    String idString = String.format("%08x", canMessage.messageId());
    char lengthChar = lengthCharacter(canMessage.data().length);
    String dataString = dataString(canMessage.data());
    String delimiter = "\r";
    
    return command + idString + lengthChar + dataString + delimiter;
  }

  /**
   * Converts the length of a message to a single character.
   * 0-8 -> '0'-'8'
   * @param length the length of the data to encode
   * @return a character representing the length of the data
   */
  private static char lengthCharacter(int length){
    if(length <= 8){
      // Adding 48 maps 0..8 to '0'..'8'; longer payloads produce a NUL character instead.
      return (char)(length + 48);
    }
    return (char)0;
  }

  /**
   * Converts each byte in the data into a hex string.
   * @param data the data to encode
   * @return a string representation of the data
   */
  private static String dataString(byte[] data){
    StringBuilder result = new StringBuilder();
    for(byte datum: data){
      // Java formats a byte with %02x as its unsigned two-digit hex, so -1 becomes "ff".
      String byteText = String.format("%02x", datum);
      result.append(byteText);
    }
    return result.toString();
  }
}
