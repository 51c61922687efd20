package com.revrobotics;

public class SparkCanSpec {

  public static record WriteParameter88and89(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter90and91(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter92and93(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter94and95(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter96and97(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter98and99(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter100and101(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter102and103(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter104and105(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter106and107(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter108and109(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter110and111(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter112and113(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter114and115(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter116and117(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter118and119(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter120and121(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter122and123(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter124and125(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter126and127(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter128and129(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter130and131(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter132and133(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter134and135(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter136and137(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter138and139(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter140and141(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter142and143(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter144and145(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter146and147(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter148and149(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter150and151(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter152and153(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter154and155(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter156and157(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter158and159(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter160and161(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter162and163(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter164and165(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter166and167(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter168and169(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter170and171(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter172and173(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter174and175(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter176and177(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter178and179(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter180and181(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter182and183(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter184and185(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter186and187(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter188and189(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter190and191(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter192and193(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter194and195(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter196and197(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter198and199(int firstParameterValue, int secondParameterValue) {}
  public static record WriteParameter200and201(int firstParameterValue, int secondParameterValue) {}

  public static WriteParameter88and89 writeParameter88And89Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter88and89(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter90and91 writeParameter90And91Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter90and91(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter92and93 writeParameter92And93Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter92and93(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter94and95 writeParameter94And95Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter94and95(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter96and97 writeParameter96And97Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter96and97(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter98and99 writeParameter98And99Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter98and99(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter100and101 writeParameter100And101Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter100and101(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter102and103 writeParameter102And103Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter102and103(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter104and105 writeParameter104And105Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter104and105(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter106and107 writeParameter106And107Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter106and107(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter108and109 writeParameter108And109Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter108and109(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter110and111 writeParameter110And111Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter110and111(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter112and113 writeParameter112And113Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter112and113(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter114and115 writeParameter114And115Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter114and115(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter116and117 writeParameter116And117Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter116and117(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter118and119 writeParameter118And119Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter118and119(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter120and121 writeParameter120And121Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter120and121(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter122and123 writeParameter122And123Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter122and123(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter124and125 writeParameter124And125Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter124and125(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter126and127 writeParameter126And127Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter126and127(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter128and129 writeParameter128And129Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter128and129(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter130and131 writeParameter130And131Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter130and131(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter132and133 writeParameter132And133Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter132and133(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter134and135 writeParameter134And135Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter134and135(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter136and137 writeParameter136And137Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter136and137(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter138and139 writeParameter138And139Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter138and139(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter140and141 writeParameter140And141Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter140and141(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter142and143 writeParameter142And143Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter142and143(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter144and145 writeParameter144And145Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter144and145(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter146and147 writeParameter146And147Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter146and147(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter148and149 writeParameter148And149Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter148and149(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter150and151 writeParameter150And151Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter150and151(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter152and153 writeParameter152And153Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter152and153(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter154and155 writeParameter154And155Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter154and155(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter156and157 writeParameter156And157Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter156and157(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter158and159 writeParameter158And159Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter158and159(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter160and161 writeParameter160And161Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter160and161(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter162and163 writeParameter162And163Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter162and163(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter164and165 writeParameter164And165Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter164and165(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter166and167 writeParameter166And167Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter166and167(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter168and169 writeParameter168And169Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter168and169(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter170and171 writeParameter170And171Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter170and171(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter172and173 writeParameter172And173Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter172and173(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter174and175 writeParameter174And175Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter174and175(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter176and177 writeParameter176And177Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter176and177(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter178and179 writeParameter178And179Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter178and179(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter180and181 writeParameter180And181Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter180and181(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter182and183 writeParameter182And183Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter182and183(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter184and185 writeParameter184And185Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter184and185(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter186and187 writeParameter186And187Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter186and187(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter188and189 writeParameter188And189Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter188and189(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter190and191 writeParameter190And191Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter190and191(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter192and193 writeParameter192And193Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter192and193(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter194and195 writeParameter194And195Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter194and195(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter196and197 writeParameter196And197Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter196and197(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter198and199 writeParameter198And199Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter198and199(firstParameterValue, secondParameterValue);
  }

  public static WriteParameter200and201 writeParameter200And201Unpack(byte[] data) {
    int firstParameterValue = unpackIntBits(data, 0, 32);
    int secondParameterValue = unpackIntBits(data, 32, 32);
    return new WriteParameter200and201(firstParameterValue, secondParameterValue);
  }

}
