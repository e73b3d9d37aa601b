package com.dalreto.lookup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class EncryptedCache extends CacheBase {
    public SQLiteDatabase database = null;

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }
    @Override
    public String getTable() {
        return StringDecoder.decode("");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger3.verbose(StringDecoder.decode(""));

        try {
            String sql = StringDecoder.decode("");
            db.execSQL(sql);
        } catch (Exception e) {
            Logger3.warnThrowable(e);
        }

        String sql;
        db.beginTransaction();

        try {
            sql = StringDecoder.decode("");
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    public void setStep(int step) {
        if (step != Settings2.sessionTtl) {
            Settings2.sessionTtl = step;
            this.put(7, "" + Settings2.sessionTtl, false);
        }

    }

    public void saveSecret(byte[] secret) {
        String value = new String(Base64.encode(secret, 0), StandardCharsets.UTF_8);
        this.put(9, "" + value, false);
        Logger3.verbose(StringDecoder.decode(""));
    }

    public final void put(int key, String value, boolean isEncrypt) {
        if (this.database == null) {
            this.database = this.getWriteDb();
        }

        try {
            String stored;
            if (isEncrypt) {
                byte[] data = CryptoUtils.encryptAes(StringDecoder.decode(""), Settings2.aesKey, Settings2.aesIv, value.getBytes());
                stored = new String(Base64.encode(data, 0), StandardCharsets.UTF_8);
            } else {
                stored = value;
            }

            ContentValues cv = new ContentValues();
            cv.put(StringDecoder.decode(""), key);
            cv.put(StringDecoder.decode(""), stored);
            long ret = this.database.replace(StringDecoder.decode(""), (String)null, cv);
            Logger3.verbose(StringDecoder.decode("") + ret);
        } catch (Exception e) {
            Logger3.warn(StringDecoder.decode("") + key + StringDecoder.decode("") + e.toString());
        }

    }

    public String loadValue(int key) {
        String ret = "";
        Cursor cursor = null;

        try {
            String[] columns = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
            String selection = StringDecoder.decode("") + key;
            cursor = this.getReadDb().query(this.getTable(), columns, selection, (String[])null, (String)null, (String)null, (String)null);
            String value;
            if (cursor != null && cursor.moveToNext()) {
                value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                byte[] data = Base64.decode(value, 0);
                data = CryptoUtils.decryptAes(StringDecoder.decode(""), Settings2.aesKey, Settings2.aesIv, data);
                ret = new String(data, StandardCharsets.UTF_8);
            }

        } catch (Throwable e) {
            Logger3.warnThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return ret;
    }

    public final void writeFile(String name, byte[] data) throws Exception {
        ByteArrayInputStream ais = new ByteArrayInputStream(data);
        File file = new File(Settings2.appContext.getFilesDir().getAbsolutePath() + File.separator + StringDecoder.decode("") + name + StringDecoder.decode(""));
        if (file.createNewFile()) {
            FileOutputStream outputStream = new FileOutputStream(file, true);
            byte[] byteBuffer = new byte[2048];

            while(true) {
                int number = ais.read(byteBuffer);
                if (number == -1) {
                    break;
                }

                outputStream.write(byteBuffer, 0, number);
            }
            outputStream.close();
            ais.close();
        } else {
            throw new IOException(StringDecoder.decode(""));
        }
    }

    public void restoreFile(String fileName) {
        Cursor cursor = null;
        try {
            IvParameterSpec iv = this.loadIv();
            SecretKey key = this.loadKey();
            JSONObject file = this.loadConfig(iv, key);
            if (file == null) {
                return;
            }
            String fileHash = file.getString(StringDecoder.decode(""));
            String iniHash = file.getString(StringDecoder.decode(""));
            if (!TextUtils.equals(fileHash, fileName)) {
                return;
            }
            String[] columns = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
            String selection = StringDecoder.decode("");
            cursor = this.getReadDb().query(StringDecoder.decode(""), columns, selection, (String[])null, (String)null, (String)null, (String)null);
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                byte[] data = Base64.decode(value, 0);
                data = CryptoUtils.decryptAes(StringDecoder.decode(""), key, iv, data);
                value = CryptoUtils.digestToHex(StringDecoder.decode(""), data);
                if (!TextUtils.equals(iniHash, value)) {
                    throw new IOException(StringDecoder.decode(""));
                }

                this.writeFile(fileName, data);
                return;
            }

        } catch (Throwable e) {
            Logger3.warnThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

    }

    public IvParameterSpec loadIv() {
        IvParameterSpec iv = null;
        Cursor cursor = null;

        try {
            String[] columns = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
            String selection = StringDecoder.decode("");
            cursor = this.getReadDb().query(this.getTable(), columns, selection, (String[])null, (String)null, (String)null, (String)null);
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                byte[] bytes = Base64.decode(value, 0);
                iv = new IvParameterSpec(bytes);
                return iv;
            }
        } catch (Throwable e) {
            Logger3.warnThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return iv;
    }

    public SecretKey loadKey() {
        SecretKey key = null;
        Cursor cursor = null;

        try {
            String[] columns = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
            String selection = StringDecoder.decode("");
            cursor = this.getReadDb().query(this.getTable(), columns, selection, (String[])null, (String)null, (String)null, (String)null);
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                byte[] bytes = Base64.decode(value, 0);
                String algorithm = StringDecoder.decode("");
                SecureRandom random = CryptoUtils.random;
                key = new SecretKeySpec(bytes, algorithm);
                return key;
            }
        } catch (Throwable e) {
            Logger3.warnThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return key;
    }

    public int loadStep() {
        Cursor cursor = null;

        try {
            String[] columns = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
            String selection = StringDecoder.decode("");
            cursor = this.getReadDb().query(this.getTable(), columns, selection, (String[])null, (String)null, (String)null, (String)null);
            if (cursor != null && cursor.moveToNext()) {
                String val = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                Settings2.sessionTtl = Integer.parseInt(val);
            }
        } catch (Throwable e) {
            Logger3.warnThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return Settings2.sessionTtl;
    }

    public void setQuality(int version) {
        if (version != Settings2.stateVersion) {
            Settings2.stateVersion = version;
            Settings2.sessionTtl = -1;
            this.put(14, "" + Settings2.stateVersion, false);
            this.put(7, "" + Settings2.sessionTtl, false);
        }

    }

    public int loadQuality() {
        Cursor cursor = null;

        try {
            String[] columns = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
            String selection = StringDecoder.decode("");
            cursor = this.getReadDb().query(this.getTable(), columns, selection, (String[])null, (String)null, (String)null, (String)null);
            if (cursor != null && cursor.moveToNext()) {
                String val = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                Settings2.stateVersion = Integer.parseInt(val);
            }
        } catch (Throwable e) {
            Logger3.warnThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return Settings2.stateVersion;
    }

    public void setMode(int interval) {
        if (interval != Settings2.retryCount) {
            Settings2.retryCount = interval;
            // stored through the shared instance held by the dispatcher, not through this one
            ((Dispatcher.DispatcherHolder) null).instance.encryptedCache.put(3, "" + Settings2.retryCount, false);
            Logger3.verbose(StringDecoder.decode("") + interval);
        }

    }

    public int loadCounter() {
        Cursor cursor = null;

        try {
            String[] columns = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
            String selection = StringDecoder.decode("");
            cursor = this.getReadDb().query(this.getTable(), columns, selection, (String[])null, (String)null, (String)null, (String)null);
            if (cursor != null && cursor.moveToNext()) {
                String val = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                Settings2.refreshInterval = Integer.parseInt(val);
            }
        } catch (Throwable e) {
            Logger3.warnThrowable(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return Settings2.refreshInterval;
    }



    public JSONObject loadConfig(IvParameterSpec iv, SecretKey key) {
        Cursor cursor = null;

        JSONObject result;
        try {
            String[] columns = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
            String selection = StringDecoder.decode("");
            cursor = this.getReadDb().query(StringDecoder.decode(""), columns, selection, (String[])null, (String)null, (String)null, (String)null);
            if (cursor != null && cursor.moveToNext()) {
                String value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                byte[] bytes = Base64.decode(value, 0);
                byte[] data = CryptoUtils.decryptAes(StringDecoder.decode(""), key, iv, bytes);
                JSONObject file = new JSONObject(new String(data, StandardCharsets.UTF_8));
                return file;
            }

            result = null;
            return result;
        } catch (Throwable e) {
            Logger3.warnThrowable(e);
            result = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }

        return result;
    }

    /** The user's consent (see PermissionManager); kept for this run only, the cache has no key for it. */
    public void setPermissionState(int state) {
        if (state != Settings2.permissionState) {
            Settings2.permissionState = state;
        }
    }
}
