package com.revrobotics.canbridge.slcan;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortEvent;
import com.fazecast.jSerialComm.SerialPortMessageListener;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;
import com.revrobotics.canbridge.trace.CanTracer;
import com.revrobotics.canbridge.trace.PCANTracer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Maintains state for and talks to a single port. One context represents one connection.
 */
public class SLCanContext {
  /**
   * Read only in the constructor, so changing it affects contexts created afterwards, not existing
   * ones.
   */
  private static boolean tracingEnabled = false;
  /** The serial port interfacing with the CAN bus */
  private final SerialPort port;
  /** The CAN bus corresponding with the serial port */
  private final CanBus bus;
  /** A thread responsible for sending CAN messages repeatedly */
  private ScheduledExecutorService sendExecutor;
  /** Registered callbacks for received messages */
  static List<Consumer<CanMessage>> onMessageReceivedCallbacks = new CopyOnWriteArrayList<>();
  /** Adds a callback for when a message is received from a motor controller */
  public static void onMessageReceived(Consumer<CanMessage> consumer){
    onMessageReceivedCallbacks.add(consumer);
  }
  /** A list of messages to send repeatedly */
  private final ConcurrentHashMap<Integer, RepeatableCanMessage> messagesToSend = new ConcurrentHashMap<>();
  /** A map of when different messages were sent by id */
  private final ConcurrentHashMap<Integer, Long> lastSendTimes = new ConcurrentHashMap<>();
  /** Latest CAN messages received */
  private final ConcurrentHashMap<Integer, CanMessage> receivedMessages = new ConcurrentHashMap<>();
  /** The last received message */
  private CanMessage lastMessage;
  /** A CAN tracer for recording CAN messages sent and received from the desktop */
  private CanTracer tracer;

  /**
   * Create a new context for a set of a CAN bus and serial port.
   * @param port which serial port to open
   * @param bus the corresponding CAN bus for the serial port
   * @param tracingDirectory the directory to store trace files
   */
  SLCanContext(SerialPort port, CanBus bus, Path tracingDirectory){
    this.port = port;
    this.bus = bus;
    if(tracingEnabled){
      String filename = port.getSystemPortName() + "_" + System.currentTimeMillis() + "_trace.trc";
      tracer = new PCANTracer(tracingDirectory.resolve(filename).toAbsolutePath().toString());
    }
  }

  /**
   * Setting to true will cause the desktop to write PCAN trace files.
   * @param enabled true to write trace files, false otherwise
   */
  public static void setTracingEnabled(boolean enabled){
    tracingEnabled = enabled;
  }

  /**
   * Opens the CAN bus for receiving messages, begins logging received data.
   * @return true if the port opened successfully, false otherwise
   */
  boolean start(){
    port.addDataListener(new SerialPortMessageListener() {
      @Override
      public byte[] getMessageDelimiter() {
        return "\r".getBytes(StandardCharsets.UTF_8);
      }

      @Override
      public boolean delimiterIndicatesEndOfMessage() {
        return true;
      }

      @Override
      public int getListeningEvents() {
        // Messages are split on '\r' by the listener, so each event carries one slcan frame.
        return SerialPort.LISTENING_EVENT_DATA_AVAILABLE
            | SerialPort.LISTENING_EVENT_DATA_RECEIVED
            | SerialPort.LISTENING_EVENT_PORT_DISCONNECTED;
      }

      @Override
      public void serialEvent(SerialPortEvent event) {
        if(event.getEventType() == SerialPort.LISTENING_EVENT_PORT_DISCONNECTED){
          // Shuts down the send thread before closing so periodic sends stop writing to a closed
          // port.
          close();
          System.out.println("Closed port " + port.getSystemPortPath());
        } else {
          String text = new String(event.getReceivedData());
          CanMessage message = SLCanParser.parseSLCanMessageOrNull(text);
          if(message != null){

            // Stored by identifier, so a newer frame with the same ID replaces the older one.
            lastMessage = message;
            receivedMessages.put(message.messageId(), message);

            if(tracer != null){
              tracer.onCanMessageReceivedByDesktop(message);
            }
            onMessageReceivedCallbacks.forEach(callback -> callback.accept(message));
          }
        }
      }
    });

    // Opening is retried up to three times with no delay between attempts.
    boolean success = tryOpenPort(3);
    if(!success){
      System.out.println("Error opening port: " + port.getLastErrorCode() + " at line: " + port.getLastErrorLocation());
      return false;
    }
    // The bus is configured and opened before the send thread starts, so periodic frames go out on
    // an open bus.
    sendOpenCommand();
    startSendThread();
    return true;
  }

  /**
   * Opens the port on this serial connection.
   * 
   * @param attempts number of opening attempts.
   * @return true if the port was opened, false otherwise
   */
  private boolean tryOpenPort(int attempts){
    for(int i = 0; i < attempts; i++){
      if(port.openPort()){
        System.out.println("Opened port " + port.getSystemPortPath());
        return true;
      }
    }
    return false;
  }

  /**
   * Stops the CAN bus.
   */
  void stop(){
    // Throws NullPointerException if start failed before the send thread was created.
    sendExecutor.close();
  }

  /**
   * Stops the CAN bus and closes the port.
   */
  void close(){
    stop();
    port.closePort();
  }

  /**
   * Sends a CAN message repeatedly at some time interval.
   * @param message the message to send
   * @param periodMs the time period to repeatedly send the message. A period of -1 will stop sending the message.
   * A period of 0 will send the message once.
   */
  void sendMessage(CanMessage message, int periodMs){
    if(periodMs == -1){
      messagesToSend.remove(message.messageId());
      // Clearing the last send time means a later rescheduling sends immediately instead of
      // waiting out the old period.
      lastSendTimes.remove(message.messageId());
    } else if(periodMs == 0){
      messagesToSend.remove(message.messageId());
      lastSendTimes.remove(message.messageId());
      sendMessage(message);
    } else {
      // Replacing an existing entry for the same ID keeps its last send time, so the new period
      // counts from the previous send.
      messagesToSend.put(message.messageId(), new RepeatableCanMessage(periodMs, message));
    }
  }

  /**
   * Sends a CAN message.
   * @param message the message to send
   */
  void sendMessage(CanMessage message){
    String text = SLCanParser.encodeCanMessage(message);
    sendString(text);

    if(tracer != null){
      tracer.onCanMessageSentByDesktop(message);
    }
  }

  private void sendString(String text){
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    port.writeBytes(bytes, bytes.length);
  }

  /**
   * Gets the bus for the given serial port.
   * @return the serial port's bus
   */
  CanBus getBus(){
    return bus;
  }

  /**
   * Gets the system port name of the current serial port.
   * @return the system port name
   */
  String getDescriptor(){
    return bus.descriptor();
  }

  /**
   * Checks if the COM port is currently open or not
   * @return true or false depending on open or closed
   */
  public boolean isOpen(){
    return port.isOpen();
  }

  /**
   * Sends an "open CAN" command to the motor controllers.
   */
  void sendOpenCommand(){
    // "S8" selects the bitrate setting before "O" opens the channel; the order matters because
    // slcan adapters accept bitrate changes only while closed.
    byte[] bytes = "S8\r".getBytes(StandardCharsets.UTF_8);
    port.writeBytes(bytes, bytes.length);
    
    bytes = "O\r".getBytes(StandardCharsets.UTF_8);
    port.writeBytes(bytes, bytes.length);
  }

  /**
   * A number of how much data is backed up on the port.
   * @return how many bytes are backed up
   */
  public int getNumBytesBackedUp(){
    return port.bytesAwaitingWrite();
  }

  /**
   * Get the last received CAN message.
   * @return the last CAN message received
   */
  CanMessage getLastMessage(){
    return lastMessage;
  }

  /**
   * Gets a recently received CAN message that matches the given identifier and mask.
   * @param identifier the bit pattern to search for
   * @param mask what bits to consider when searching
   * @return a CAN message that matches the identifier and mask, or null if none does
   */
  CanMessage getLastMessage(int identifier, int mask){
    for(CanMessage message: receivedMessages.values()){
      // Iteration order of the map is unspecified, so with several matches any one of them may be
      // returned.
      if((message.messageId() & mask) == (identifier & mask)){
        return message;
      }
    }
    return null;
  }

  /**
   * Gets the most recent CAN message received that matches the given identifier.
   * @param identifier the bit pattern to search for
   * @return a CAN messages that match the identifier
   */
  CanMessage getMessage(int identifier){
    return receivedMessages.get(identifier);
  }

  /**
   * Gets all latest CAN messages received recently.
   * @param maxAge the filter for old CAN messages
   * @return the list of all recent CanMessages
   */
  CanMessage[] getLatestMessages(int maxAge){
    long now = System.currentTimeMillis();
    return receivedMessages.values().stream().filter(message -> {
      // Age is measured from the receive timestamp set at parse time; with maxAge 100, a message
      // received 150 ms ago is excluded.
      return (now - message.timestamp()) <= maxAge;
    }).toArray(CanMessage[]::new);
  }

  private void startSendThread(){
    sendExecutor = Executors.newSingleThreadScheduledExecutor(this::createSendThread);
    // Runs every millisecond, which bounds how precisely periods are kept; the effective
    // resolution is about 1 ms.
    sendExecutor.scheduleAtFixedRate(this::sendThreadIterate, 0, 1, TimeUnit.MILLISECONDS);
  }

  private void sendThreadIterate(){
    long now = System.currentTimeMillis();
    for(RepeatableCanMessage repeatableMessage: messagesToSend.values()){
      int messageId = repeatableMessage.message.messageId();
      // A message never sent has last time 0, so it is sent on the first iteration.
      long lastTimeSent = 0;
      if(lastSendTimes.containsKey(messageId)){
        lastTimeSent = lastSendTimes.get(messageId);
      }

      if(now - lastTimeSent >= repeatableMessage.periodMs){
        lastSendTimes.put(messageId, now);
        sendMessage(repeatableMessage.message);
      }

    }
  }

  private Thread createSendThread(Runnable runnable){
    Thread sendThread = new Thread(runnable);
    sendThread.setName(port.getSystemPortName() + " Send Thread");
    // Daemon thread so open contexts do not keep the JVM alive.
    sendThread.setDaemon(true);
    return sendThread;
  }

  private record RepeatableCanMessage(int periodMs,
  CanMessage message){
  }
}
