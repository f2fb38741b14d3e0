-- A.DAT, the database that ships with the app and is copied to M2.db on first start.
-- The build makes it with: sqlite3 A.DAT < A.sql
-- Mafatih holds the entries: Text is pieces joined by "@", each a type code (1 title, 2 note,
-- 3 Arabic text, 4 translation), "-" and the piece. An entry without text (LenText 0) lists
-- the entries whose UpId is its Id. MafatihS is the search index (SType as the piece types),
-- MafatihP the favourites, SetVar the settings.
CREATE TABLE Mafatih (Id INTEGER PRIMARY KEY, RId INTEGER, UpId INTEGER, NoRow INTEGER, Title TEXT, Text TEXT,
  LenText INTEGER, Audio INTEGER, PageNashr INTEGER DEFAULT 0, PageNashr2 INTEGER DEFAULT 0, MediaAboutId INTEGER DEFAULT 0);
CREATE TABLE MafatihS (Id INTEGER PRIMARY KEY, RId INTEGER, SType INTEGER, No INTEGER, Matn TEXT);
CREATE TABLE MafatihP (Id INTEGER PRIMARY KEY, DoaId INTEGER, DateIn TEXT, No INTEGER);
CREATE TABLE SetVar (Title TEXT, Val TEXT);

INSERT INTO Mafatih (Id, RId, UpId, NoRow, Title, Text, Audio, PageNashr, PageNashr2, MediaAboutId) VALUES
 (100, 100, 6, 1, 'نمونه نخست', '@1-آغاز نمونه نخست@2-این یک توضیح کوتاه است@3-سطر عربی یکم،سطر عربی دوم@3-سطر عربی سوم@4-ترجمه سطرهای عربی@1-پایان نمونه نخست', 5, 10, 12, 7),
 (101, 101, 6, 2, 'نمونه دوم', '@1-عنوان نمونه دوم@2-توضیح نمونه دوم@3-سطر عربی نمونه دوم@1-بند یک@2-شرح یک@1-بند دو@2-شرح دو@1-بند سه@2-شرح سه'
   || '@1-بند چهار@2-شرح چهار@1-بند پنج@2-شرح پنج@1-بند شش@2-شرح شش@1-بند هفت@2-شرح هفت@1-بند هشت@2-شرح هشت', NULL, 0, 0, 0),
 (200, 200, 6, 3, 'گروه نمونه', '', NULL, 0, 0, 0),
 (201, 201, 200, 2, 'زیرمجموعه یکم', '@1-عنوان زیرمجموعه یکم@3-متن زیرمجموعه یکم', NULL, 0, 0, 0),
 (202, 202, 200, 1, 'زیرمجموعه دوم', '@1-عنوان زیرمجموعه دوم@3-متن زیرمجموعه دوم', NULL, 0, 0, 0);
UPDATE Mafatih SET LenText = length(Text);

INSERT INTO MafatihS (RId, SType, No, Matn) VALUES
 (100, 1, 1, '-آغاز نمونه نخست'),
 (100, 2, 2, '-این یک توضیح کوتاه است'),
 (100, 3, 3, '-سطر عربی یکم'),
 (100, 4, 5, '-ترجمه سطرهای عربی'),
 (101, 1, 1, '-عنوان نمونه دوم'),
 (101, 3, 3, '-سطر عربی نمونه دوم'),
 (200, 1, 0, '-گروه نمونه'),
 (201, 3, 2, '-متن زیرمجموعه یکم');
