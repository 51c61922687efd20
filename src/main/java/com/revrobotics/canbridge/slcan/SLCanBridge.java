/*
 * Keeps one SLCanContext for each serial port whose description exactly matches a fixed list of
 * device names, and routes every bus call to the context whose descriptor equals the bus
 * descriptor. scanForBuses is the only method that adds contexts, so buses exist only after it has
 * run. Each scan drops contexts whose port is gone or already closed, starts contexts for newly
 * found ports, and fires one close or open notification per change. Lookups for an unknown or null
 * bus return null or do nothing.
 */
package com.revrobotics.canbridge.slcan;

import com.fazecast.jSerialComm.SerialPort;
import com.revrobotics.canbridge.CanBridge;
import com.revrobotics.canbridge.CanBridgeCallback;
import com.revrobotics.canbridge.CanBus;
import com.revrobotics.canbridge.CanMessage;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Discovers and sends/receives messages from all available slcan ports.
 */
public class SLCanBridge implements CanBridge {
  /**
   * One entry per started context; each owns its own open port and send thread.
   */
  private final ArrayList<SLCanContext> contexts = new ArrayList<>();
  private static final List<String> REV_DEVICES = List.of(
      "Flex Motor Controller",
      "SPARK MAX Motor Controller",
      "REV Hub Device",
      "REV Hub Bootloader");
  private final Path tracingDirectory;

  private final List<CanBridgeCallback> callbacks = new ArrayList<>();

  /**
   * Constructs a new SLCanBridge
   * @param tracingDirectory the directory to write trace files to
   */
  public SLCanBridge(Path tracingDirectory) {
    this.tracingDirectory = tracingDirectory;
  }

  @Override
  public int scanForBuses() {
    // Find all serial ports that belong to REV devices
    SerialPort[] ports = SerialPort.getCommPorts();
    ports = Arrays.stream(ports).filter(this::isRevDevice).toArray(SerialPort[]::new);

    // Remove contexts that weren't found in the port scan
    ArrayList<SLCanContext> contextsToRemove = new ArrayList<>();
    for(SLCanContext context: contexts){
      // A context survives only if it is open and its descriptor equals a current port's system
      // name, so a closed context is dropped even when its port is still listed.
      if(Arrays.stream(ports).noneMatch(port -> {
        return (context.isOpen() && port.getSystemPortName().equals(context.getDescriptor()));
      })){
        contextsToRemove.add(context);
        // A context whose port vanished without a disconnect event is still open; it is closed here.
        if(context.isOpen()){
          context.close();
        }
        // Fires once for each removed context, whether or not it was still open.
        onCloseCallback();
      }
    }
    contexts.removeAll(contextsToRemove);

    // Open contexts for newly found ports
    for(SerialPort port: ports){
      // Removed contexts are already gone, so a port whose context was just dropped gets a fresh
      // context in this same scan.
      if(contexts.stream().noneMatch((context) -> context.getDescriptor().equals(port.getSystemPortName()))){
        SLCanContext newContext = new SLCanContext(port, toCanBus(port), tracingDirectory);
        boolean success = newContext.start();
        // A port that fails to open after its retries gets no context; the next scan tries it
        // again.
        if(success){
          contexts.add(newContext);
          onOpenCallback();
        }
      }
    }
    // Counts all contexts kept after the scan, not just the ones opened now.
    return contexts.size();
  }

  @Override
  public CanBus[] getBuses() {
    return contexts.stream().map(SLCanContext::getBus).toArray(CanBus[]::new);
  }

  @Override
  public CanBus getBusOrNull(String descriptor) {
    for(SLCanContext context: contexts){
      CanBus bus = context.getBus();
      if(bus.descriptor().equals(descriptor)){
        return bus;
      }
    }
    return null;
  }

  /**
   * Sends an "open CAN" command to all available buses.
   * May be called repeatedly to reset all open buses.
   */
  public void openPorts(){
    for(SLCanContext context: contexts){
      context.sendOpenCommand();
    }
  }

  @Override
  public CanMessage getLatestMessage(CanBus bus, int identifier, int mask) {
    SLCanContext context = getContextOrNull(bus);
    if(context == null){
      return null;
    }
    return context.getLastMessage(identifier, mask);
  }

  @Override
  public CanMessage[] getLatestMessages(CanBus bus, int maxAge) {
    SLCanContext context = getContextOrNull(bus);
    if(context == null){
      // Unknown buses give null here, not an empty array.
      return null;
    }
    return context.getLatestMessages(maxAge);
  }

  @Override
  public void sendMessage(CanBus bus, CanMessage message, int periodMs) {
    SLCanContext context = getContextOrNull(bus);
    if(context == null){
      return;
    }
    // A period of -1 stops repeats, 0 sends once now, and a positive value registers a repeat on
    // the context's send thread.
    context.sendMessage(message, periodMs);
  }

  @Override
  public CanBridgeCallback addCallback(CanBridgeCallback bridgeCallback) {
    callbacks.add(bridgeCallback);
    return bridgeCallback;
  }

  @Override
  public void removeCallback(CanBridgeCallback bridgeCallback) {
    callbacks.remove(bridgeCallback);
  }

  private void onOpenCallback(){
    // The try wraps the whole loop, so one throwing callback stops the ones after it for this
    // event.
    try {
      for(CanBridgeCallback callback: callbacks){
        callback.onBridgeOpen();
      }
    } catch(Exception exception){
      System.err.println("Error while notifying CAN Bridge callbacks:\n" + exception.getMessage());
    }
  }

  private void onCloseCallback(){
    try {
      for(CanBridgeCallback callback: callbacks){
        callback.onBridgeClose();
      }
    } catch(Exception exception){
      System.err.println("Error while notifying CAN Bridge callbacks:\n" + exception.getMessage());
    }
  }

  private CanBus toCanBus(SerialPort port){
    // The system port name becomes the descriptor that getBusOrNull and getContextOrNull compare
    // against.
    return new CanBus(port.getSystemPortName(), 1L);
  }

  private boolean isRevDevice(SerialPort port){
    return REV_DEVICES.contains(port.getPortDescription());
  }

  private boolean isCanable2(String portDescription){
    return portDescription.contains("CANable2");
  }

  private SLCanContext getContextOrNull(CanBus bus){
    for(SLCanContext context: contexts){
      // A null bus matches no context, so the method returns null.
      if(bus != null && context.getDescriptor().equals(bus.descriptor())){
        return context;
      }
    }
    return null;
  }

}
