/*
 * Builds, on each call, a fresh list of emoji entries, each pairing a numeric id, an image
 * resource and a text label of the form <emt>N</emt>. The two methods produce the same ids and
 * labels in the same order. They differ only in the images they attach: a1 to a20 in the first and
 * b1 to b20 in the second. Both end with an extra entry that uses ic_bq_sc and id 0. Nothing is
 * cached or shared, so each caller owns and may change the list it receives.
 */
package com.wu.jxzn.utils;

import com.wu.jxzn.R;
import com.wu.jxzn.ui.session.model.ExpressionSetModle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state, and its only members are the two static builders, so it is used without creating
 * an instance.
 */
public class ExpressionData {
    //初始化表情需要使用的原数据,这里的图片在res/mipmap中
    public static List<ExpressionSetModle> expressionGetData(){
        // ArrayList keeps insertion order, so the order of the add calls below is exactly the
        // order callers receive.
        List<ExpressionSetModle> data = new ArrayList<>();
        ExpressionSetModle exm1=new ExpressionSetModle();
        exm1.setId(1);
        exm1.setImgUrl(R.mipmap.a1);
        // The label wraps the id's decimal text in <emt> and </emt>, so id 1 gives <emt>1</emt>,
        // and the number inside matches the id set just above.
        exm1.setLabel("<emt>"+"1"+"</emt>");
        data.add(exm1);

        ExpressionSetModle exm2=new ExpressionSetModle();
        exm2.setId(2);
        exm2.setImgUrl(R.mipmap.a2);
        exm2.setLabel("<emt>"+"2"+"</emt>");
        data.add(exm2);

        ExpressionSetModle exm3=new ExpressionSetModle();
        exm3.setId(3);
        exm3.setImgUrl(R.mipmap.a3);
        exm3.setLabel("<emt>"+"3"+"</emt>");
        data.add(exm3);

        ExpressionSetModle exm4=new ExpressionSetModle();
        exm4.setId(4);
        exm4.setImgUrl(R.mipmap.a4);
        exm4.setLabel("<emt>"+"4"+"</emt>");
        data.add(exm4);

        ExpressionSetModle exm5=new ExpressionSetModle();
        exm5.setId(5);
        exm5.setImgUrl(R.mipmap.a5);
        exm5.setLabel("<emt>"+"5"+"</emt>");
        data.add(exm5);

        ExpressionSetModle exm6=new ExpressionSetModle();
        exm6.setId(6);
        exm6.setImgUrl(R.mipmap.a6);
        exm6.setLabel("<emt>"+"6"+"</emt>");
        data.add(exm6);

        ExpressionSetModle exm7=new ExpressionSetModle();
        exm7.setId(7);
        exm7.setImgUrl(R.mipmap.a7);
        exm7.setLabel("<emt>"+"7"+"</emt>");
        data.add(exm7);

        ExpressionSetModle exm8=new ExpressionSetModle();
        exm8.setId(8);
        exm8.setImgUrl(R.mipmap.a8);
        exm8.setLabel("<emt>"+"8"+"</emt>");
        data.add(exm8);

        ExpressionSetModle exm9=new ExpressionSetModle();
        exm9.setId(9);
        exm9.setImgUrl(R.mipmap.a9);
        exm9.setLabel("<emt>"+"9"+"</emt>");
        data.add(exm9);

        ExpressionSetModle exm10=new ExpressionSetModle();
        exm10.setId(10);
        exm10.setImgUrl(R.mipmap.a10);
        exm10.setLabel("<emt>"+"10"+"</emt>");
        data.add(exm10);


        // Entries 11 to 20 repeat the same pattern: id N, image aN and label <emt>N</emt>.
        ExpressionSetModle exm11=new ExpressionSetModle();
        exm11.setId(11);
        exm11.setImgUrl(R.mipmap.a11);
        exm11.setLabel("<emt>"+"11"+"</emt>");
        data.add(exm11);

        ExpressionSetModle exm12=new ExpressionSetModle();
        exm12.setId(12);
        exm12.setImgUrl(R.mipmap.a12);
        exm12.setLabel("<emt>"+"12"+"</emt>");
        data.add(exm12);

        ExpressionSetModle exm13=new ExpressionSetModle();
        exm13.setId(13);
        exm13.setImgUrl(R.mipmap.a13);
        exm13.setLabel("<emt>"+"13"+"</emt>");
        data.add(exm13);

        ExpressionSetModle exm14=new ExpressionSetModle();
        exm14.setId(14);
        exm14.setImgUrl(R.mipmap.a14);
        exm14.setLabel("<emt>"+"14"+"</emt>");
        data.add(exm14);

        ExpressionSetModle exm15=new ExpressionSetModle();
        exm15.setId(15);
        exm15.setImgUrl(R.mipmap.a15);
        exm15.setLabel("<emt>"+"15"+"</emt>");
        data.add(exm15);

        ExpressionSetModle exm16=new ExpressionSetModle();
        exm16.setId(16);
        exm16.setImgUrl(R.mipmap.a16);
        exm16.setLabel("<emt>"+"16"+"</emt>");
        data.add(exm16);

        ExpressionSetModle exm17=new ExpressionSetModle();
        exm17.setId(17);
        exm17.setImgUrl(R.mipmap.a17);
        exm17.setLabel("<emt>"+"17"+"</emt>");
        data.add(exm17);

        ExpressionSetModle exm18=new ExpressionSetModle();
        exm18.setId(18);
        exm18.setImgUrl(R.mipmap.a18);
        exm18.setLabel("<emt>"+"18"+"</emt>");
        data.add(exm18);

        ExpressionSetModle exm19=new ExpressionSetModle();
        exm19.setId(19);
        exm19.setImgUrl(R.mipmap.a19);
        exm19.setLabel("<emt>"+"19"+"</emt>");
        data.add(exm19);

        ExpressionSetModle exm20=new ExpressionSetModle();
        exm20.setId(20);
        exm20.setImgUrl(R.mipmap.a20);
        exm20.setLabel("<emt>"+"20"+"</emt>");
        data.add(exm20);

        // The last entry breaks the pattern. It gets id 0, the ic_bq_sc image and no setLabel
        // call, so its label is left at whatever the model holds by default, and callers reading
        // labels get no <emt> tag from it.
        ExpressionSetModle exm21=new ExpressionSetModle();
        exm21.setId(0);
        exm21.setImgUrl(R.mipmap.ic_bq_sc);
        data.add(exm21);

        // Each call builds new model objects and a new list rather than handing back shared ones.
        return data;
    }
    /**
     * Returns a list shaped like the first method's: 21 entries with the same ids, labels and
     * order, but with images b1 to b20. Because the labels are identical, a label such as
     * <emt>5</emt> does not by itself say which set it came from, so turning it into an image also
     * needs the set.
     */
    public static List<ExpressionSetModle> expressionGetData2(){
        List<ExpressionSetModle> data = new ArrayList<>();
        ExpressionSetModle exm1=new ExpressionSetModle();
        exm1.setId(1);
        exm1.setImgUrl(R.mipmap.b1);
        // Labels repeat those of the first set exactly, with id N giving <emt>N</emt>.
        exm1.setLabel("<emt>"+"1"+"</emt>");
        data.add(exm1);

        ExpressionSetModle exm2=new ExpressionSetModle();
        exm2.setId(2);
        exm2.setImgUrl(R.mipmap.b2);
        exm2.setLabel("<emt>"+"2"+"</emt>");
        data.add(exm2);

        ExpressionSetModle exm3=new ExpressionSetModle();
        exm3.setId(3);
        exm3.setImgUrl(R.mipmap.b3);
        exm3.setLabel("<emt>"+"3"+"</emt>");
        data.add(exm3);

        ExpressionSetModle exm4=new ExpressionSetModle();
        exm4.setId(4);
        exm4.setImgUrl(R.mipmap.b4);
        exm4.setLabel("<emt>"+"4"+"</emt>");
        data.add(exm4);

        ExpressionSetModle exm5=new ExpressionSetModle();
        exm5.setId(5);
        exm5.setImgUrl(R.mipmap.b5);
        exm5.setLabel("<emt>"+"5"+"</emt>");
        data.add(exm5);

        ExpressionSetModle exm6=new ExpressionSetModle();
        exm6.setId(6);
        exm6.setImgUrl(R.mipmap.b6);
        exm6.setLabel("<emt>"+"6"+"</emt>");
        data.add(exm6);

        ExpressionSetModle exm7=new ExpressionSetModle();
        exm7.setId(7);
        exm7.setImgUrl(R.mipmap.b7);
        exm7.setLabel("<emt>"+"7"+"</emt>");
        data.add(exm7);

        ExpressionSetModle exm8=new ExpressionSetModle();
        exm8.setId(8);
        exm8.setImgUrl(R.mipmap.b8);
        exm8.setLabel("<emt>"+"8"+"</emt>");
        data.add(exm8);

        ExpressionSetModle exm9=new ExpressionSetModle();
        exm9.setId(9);
        exm9.setImgUrl(R.mipmap.b9);
        exm9.setLabel("<emt>"+"9"+"</emt>");
        data.add(exm9);

        ExpressionSetModle exm10=new ExpressionSetModle();
        exm10.setId(10);
        exm10.setImgUrl(R.mipmap.b10);
        exm10.setLabel("<emt>"+"10"+"</emt>");
        data.add(exm10);


        ExpressionSetModle exm11=new ExpressionSetModle();
        exm11.setId(11);
        exm11.setImgUrl(R.mipmap.b11);
        exm11.setLabel("<emt>"+"11"+"</emt>");
        data.add(exm11);

        ExpressionSetModle exm12=new ExpressionSetModle();
        exm12.setId(12);
        exm12.setImgUrl(R.mipmap.b12);
        exm12.setLabel("<emt>"+"12"+"</emt>");
        data.add(exm12);

        ExpressionSetModle exm13=new ExpressionSetModle();
        exm13.setId(13);
        exm13.setImgUrl(R.mipmap.b13);
        exm13.setLabel("<emt>"+"13"+"</emt>");
        data.add(exm13);

        ExpressionSetModle exm14=new ExpressionSetModle();
        exm14.setId(14);
        exm14.setImgUrl(R.mipmap.b14);
        exm14.setLabel("<emt>"+"14"+"</emt>");
        data.add(exm14);

        ExpressionSetModle exm15=new ExpressionSetModle();
        exm15.setId(15);
        exm15.setImgUrl(R.mipmap.b15);
        exm15.setLabel("<emt>"+"15"+"</emt>");
        data.add(exm15);

        ExpressionSetModle exm16=new ExpressionSetModle();
        exm16.setId(16);
        exm16.setImgUrl(R.mipmap.b16);
        exm16.setLabel("<emt>"+"16"+"</emt>");
        data.add(exm16);

        ExpressionSetModle exm17=new ExpressionSetModle();
        exm17.setId(17);
        exm17.setImgUrl(R.mipmap.b17);
        exm17.setLabel("<emt>"+"17"+"</emt>");
        data.add(exm17);

        ExpressionSetModle exm18=new ExpressionSetModle();
        exm18.setId(18);
        exm18.setImgUrl(R.mipmap.b18);
        exm18.setLabel("<emt>"+"18"+"</emt>");
        data.add(exm18);

        ExpressionSetModle exm19=new ExpressionSetModle();
        exm19.setId(19);
        exm19.setImgUrl(R.mipmap.b19);
        exm19.setLabel("<emt>"+"19"+"</emt>");
        data.add(exm19);

        ExpressionSetModle exm20=new ExpressionSetModle();
        exm20.setId(20);
        exm20.setImgUrl(R.mipmap.b20);
        exm20.setLabel("<emt>"+"20"+"</emt>");
        data.add(exm20);

        // As in the first method, the closing entry takes id 0 and ic_bq_sc with no label, so both
        // lists end with the same kind of entry.
        ExpressionSetModle exm21=new ExpressionSetModle();
        exm21.setId(0);
        exm21.setImgUrl(R.mipmap.ic_bq_sc);
        data.add(exm21);

        // Like the first method, this returns a freshly built list on every call.
        return data;
    }
}
