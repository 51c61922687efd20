package com.revrobotics;

public class SparkCanSpec {

  public record ReadParameter116and117(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter118and119(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter120and121(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter122and123(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter124and125(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter126and127(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter128and129(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter130and131(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter132and133(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter134and135(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter136and137(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter138and139(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter140and141(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter142and143(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter144and145(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter146and147(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter148and149(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter150and151(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter152and153(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter154and155(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter156and157(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter158and159(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter160and161(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter162and163(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter164and165(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter166and167(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter168and169(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter170and171(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter172and173(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter174and175(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter176and177(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter178and179(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter180and181(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter182and183(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter184and185(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter186and187(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter188and189(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter190and191(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter192and193(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter194and195(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter196and197(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter198and199(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter200and201(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter202and203(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter204and205(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter206and207(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter208and209(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter210and211(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter212and213(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter214and215(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter216and217(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter218and219(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter220and221(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter222and223(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter224and225(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter226and227(int firstParameterValue, int secondParameterValue) {}
  public record ReadParameter228and229(int firstParameterValue, int secondParameterValue) {}

  public static ReadParameter116and117 readParameter116And117Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter116and117(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter118and119 readParameter118And119Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter118and119(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter120and121 readParameter120And121Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter120and121(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter122and123 readParameter122And123Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter122and123(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter124and125 readParameter124And125Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter124and125(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter126and127 readParameter126And127Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter126and127(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter128and129 readParameter128And129Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter128and129(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter130and131 readParameter130And131Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter130and131(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter132and133 readParameter132And133Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter132and133(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter134and135 readParameter134And135Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter134and135(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter136and137 readParameter136And137Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter136and137(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter138and139 readParameter138And139Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter138and139(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter140and141 readParameter140And141Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter140and141(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter142and143 readParameter142And143Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter142and143(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter144and145 readParameter144And145Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter144and145(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter146and147 readParameter146And147Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter146and147(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter148and149 readParameter148And149Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter148and149(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter150and151 readParameter150And151Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter150and151(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter152and153 readParameter152And153Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter152and153(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter154and155 readParameter154And155Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter154and155(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter156and157 readParameter156And157Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter156and157(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter158and159 readParameter158And159Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter158and159(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter160and161 readParameter160And161Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter160and161(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter162and163 readParameter162And163Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter162and163(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter164and165 readParameter164And165Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter164and165(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter166and167 readParameter166And167Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter166and167(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter168and169 readParameter168And169Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter168and169(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter170and171 readParameter170And171Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter170and171(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter172and173 readParameter172And173Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter172and173(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter174and175 readParameter174And175Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter174and175(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter176and177 readParameter176And177Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter176and177(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter178and179 readParameter178And179Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter178and179(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter180and181 readParameter180And181Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter180and181(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter182and183 readParameter182And183Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter182and183(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter184and185 readParameter184And185Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter184and185(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter186and187 readParameter186And187Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter186and187(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter188and189 readParameter188And189Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter188and189(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter190and191 readParameter190And191Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter190and191(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter192and193 readParameter192And193Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter192and193(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter194and195 readParameter194And195Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter194and195(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter196and197 readParameter196And197Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter196and197(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter198and199 readParameter198And199Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter198and199(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter200and201 readParameter200And201Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter200and201(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter202and203 readParameter202And203Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter202and203(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter204and205 readParameter204And205Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter204and205(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter206and207 readParameter206And207Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter206and207(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter208and209 readParameter208And209Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter208and209(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter210and211 readParameter210And211Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter210and211(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter212and213 readParameter212And213Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter212and213(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter214and215 readParameter214And215Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter214and215(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter216and217 readParameter216And217Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter216and217(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter218and219 readParameter218And219Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter218and219(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter220and221 readParameter220And221Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter220and221(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter222and223 readParameter222And223Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter222and223(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter224and225 readParameter224And225Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter224and225(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter226and227 readParameter226And227Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter226and227(firstParameterValue, secondParameterValue);
  }

  public static ReadParameter228and229 readParameter228And229Unpack(byte[] data) {
    int firstParameterValue =
        (int) (unpackIntBits(data, 0, 32));
    int secondParameterValue =
        (int) (unpackIntBits(data, 32, 32));
    return new ReadParameter228and229(firstParameterValue, secondParameterValue);
  }
}
